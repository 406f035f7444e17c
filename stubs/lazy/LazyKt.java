// Stand-in: alias of kotlin.LazyKt under the renamed name lazy.LazyKt
package lazy;

import kotlin.jvm.functions.Function0;

public final class LazyKt {
    private LazyKt() {
    }

    public static <T> LazyImpl<T> lazy(Function0<? extends T> initializer) {
        return new LazyImpl<>(initializer);
    }
}
