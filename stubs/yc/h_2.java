// Stand-in: alias of kotlin.SynchronizedLazyImpl (what kotlin.LazyKt.lazy returns) under the
// renamed name yc.h_2; holds the real lazy and hands each call on
package yc;

import kotlin.Lazy;

public final class h_2<T> implements Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    h_2(kotlin.Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
