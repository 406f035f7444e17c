// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.MediaItem (final, so held, not extended) under the
// renamed name com.google.android.exoplayer2.s_2 (b = fromUri)
package com.google.android.exoplayer2;

import android.net.Uri;

public final class s_2 {
    /** The real item this name stands for. */
    public final MediaItem item;

    public s_2(MediaItem item) {
        this.item = item;
    }

    public static s_2 b(Uri uri) {
        return new s_2(MediaItem.fromUri(uri));
    }
}
