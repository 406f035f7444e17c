// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.util.Util under the renamed name
// com.google.android.exoplayer2.util.f_2 (a = SDK_INT, E = getUtf8Bytes, q = fromUtf8Bytes)
package com.google.android.exoplayer2.util;

public final class f_2 {
    public static final int a = Util.SDK_INT;

    private f_2() {
    }

    public static byte[] E(String value) {
        return Util.getUtf8Bytes(value);
    }

    public static String q(byte[] bytes) {
        return Util.fromUtf8Bytes(bytes);
    }
}
