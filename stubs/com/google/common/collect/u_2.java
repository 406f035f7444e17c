// Stand-in: Guava's ImmutableSet under the renamed name collect.u_2, over a real ImmutableSet
// (b = copyIntoArray, k = construct from the first n elements).
package com.google.common.collect;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public class u_2<E> extends AbstractSet<E> {
    public final ImmutableSet<E> real;

    public u_2(Set<E> elements) {
        this.real = ImmutableSet.copyOf(elements);
    }

    @SuppressWarnings("unchecked")
    public static <E> u_2<E> k(int n, Object[] elements) {
        return new u_2<>((ImmutableSet<E>) ImmutableSet.copyOf(Arrays.asList(elements).subList(0, n)));
    }

    public int b(Object[] dst, int offset) {
        return real.copyIntoArray(dst, offset);
    }

    @Override
    public Iterator<E> iterator() {
        return real.iterator();
    }

    @Override
    public int size() {
        return real.size();
    }
}
