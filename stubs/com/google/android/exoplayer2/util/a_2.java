// Stand-in: alias of com.google.android.exoplayer2.util.Assertions under the renamed name util.a_2
// (b = checkArgument).
package com.google.android.exoplayer2.util;

public final class a_2 {
    private a_2() {
    }

    public static void b(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
