// Stand-in: alias of com.google.common.collect.ImmutableMap (its Builder as a_2: c = put,
// a = build) under the renamed name collect.t_2.
package com.google.common.collect;

import kotlin.Lazy;

public final class t_2 {
    private t_2() {
    }

    public static final class a_2<K, V> {
        public final ImmutableMap.Builder<K, V> real = ImmutableMap.builder();

        public a_2<K, V> c(K key, V value) {
            real.put(key, value);
            return this;
        }

        public ImmutableMap<K, V> a() {
            return real.buildOrThrow();
        }
    }
}
