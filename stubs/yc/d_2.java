// Stand-in: alias of kotlin.LazyKt under the renamed name yc.d_2 (a = lazy(initializer),
// b = lazy(mode, initializer))
package yc;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class d_2 {
    private d_2() {
    }

    public static <T> Lazy<T> a(Function0<? extends T> initializer) {
        return wrap(kotlin.LazyKt.lazy(initializer));
    }

    public static <T> Lazy<T> b(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return wrap(kotlin.LazyKt.lazy(mode, initializer));
    }

    private static <T> Lazy<T> wrap(kotlin.Lazy<T> lazy) {
        return new h_2<>(lazy);
    }
}
