// Stand-in: alias of Guava's CollectPreconditions under the renamed name collect.g_2
// (c = checkNonnegative).
package com.google.common.collect;

public final class g_2 {
    private g_2() {
    }

    public static int c(int value, String name) {
        return CollectPreconditions.checkNonnegative(value, name);
    }
}
