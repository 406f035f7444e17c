// Stand-in: alias of kotlin.jvm.internal.Intrinsics.compare(int, int) under the renamed name l0.l_2
package l0;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {
    private l_2() {
    }

    public static int e(int a, int b) {
        return Intrinsics.compare(a, b);
    }
}
