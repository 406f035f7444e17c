// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.offline.DownloadManager (final, so held, not
// extended) under the renamed name com.google.android.exoplayer2.offline.b_2
package com.google.android.exoplayer2.offline;

public final class b_2 {
    /** The real manager this name stands for. */
    public final DownloadManager manager;

    public b_2(DownloadManager manager) {
        this.manager = manager;
    }
}
