// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.Format (final, so held, not extended) under the
// renamed name com.google.android.exoplayer2.o_2 (s = height, the value the download's height is matched with)
package com.google.android.exoplayer2;

public final class o_2 {
    /** The real format this name stands for. */
    public final Format format;
    public final int s;

    public o_2(Format format) {
        this.format = format;
        this.s = format.height;
    }
}
