// Stand-in: alias of kotlin.SynchronizedLazyImpl (what kotlin.LazyKt.lazy returns) under the renamed name lazy.LazyImpl; hands on to the real lazy
package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Unlike SynchronizedLazyImpl, this wrapper is not Serializable.
 */
public final class LazyImpl<T> implements Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public LazyImpl(Function0<? extends T> initializer) {
        this.lazy = kotlin.LazyKt.lazy(initializer);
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
