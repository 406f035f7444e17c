// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.util.Util under the renamed name
// com.google.android.exoplayer2.util.f_2 (a = SDK_INT)
package com.google.android.exoplayer2.util;

public final class f_2 {
    public static final int a = Util.SDK_INT;

    private f_2() {
    }
}
