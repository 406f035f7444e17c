// Stand-in: Guava's RegularImmutableSet under the renamed name collect.c0_2 (j = EMPTY, typed for
// its one reader, a set of track types).
package com.google.common.collect;

public final class c0_2 {
    public static final u_2<Integer> j = new u_2<>(ImmutableSet.<Integer>of());

    private c0_2() {
    }
}
