// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.offline.DownloadIndex (as DefaultDownloadIndex)
// under the renamed name com.google.android.exoplayer2.offline.a_2 (d = getDownload)
package com.google.android.exoplayer2.offline;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class a_2 {
    /** The real index this name stands for. */
    public final DownloadIndex index;

    public a_2(DownloadIndex index) {
        this.index = index;
    }

    @Nullable
    public y4.b_2 d(String id) throws IOException {
        Download download = index.getDownload(id);
        return download == null ? null : new y4.b_2(download);
    }
}
