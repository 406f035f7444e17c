// Stand-in: alias of kotlin.LazyKt (lazy { }) under the renamed name yc.d_2; hands on to LazyKt.lazy.
package yc;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class d_2 {
    private d_2() {
    }

    /** lazy(initializer) */
    public static <T> c_2<T> a(Function0<? extends T> initializer) {
        return wrap(LazyKt.lazy(initializer));
    }

    /** lazy(mode, initializer) */
    public static <T> c_2<T> b(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return wrap(LazyKt.lazy(mode, initializer));
    }

    private static <T> c_2<T> wrap(Lazy<T> lazy) {
        return new c_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
