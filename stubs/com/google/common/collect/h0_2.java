// Stand-in: Guava's SingletonImmutableSet under the renamed name collect.h0_2.
package com.google.common.collect;

public final class h0_2<E> extends u_2<E> {
    public h0_2(E element) {
        super(ImmutableSet.of(element));
    }
}
