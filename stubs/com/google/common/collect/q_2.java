// Stand-in: Guava's ImmutableCollection under the renamed name collect.q_2; its Builder as b_2
// (a = expandedCapacity).
package com.google.common.collect;

public final class q_2 {
    private q_2() {
    }

    public static final class b_2 {
        private b_2() {
        }

        public static int a(int oldCapacity, int minCapacity) {
            return ImmutableCollection.Builder.expandedCapacity(oldCapacity, minCapacity);
        }
    }
}
