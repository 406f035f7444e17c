// Stand-in: R8 class j.a.y.c into which static methods of several libraries were merged; each
// member hands on to the one it stands for (L, K = kotlin.LazyKt.lazy, s =
// kotlin.comparisons.ComparisonsKt.compareValues, u0 = kotlin.ResultKt.throwOnFailure)
package j.a.y;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class c {
    private c() {
    }

    public static <T> Lazy<T> L(Function0<? extends T> initializer) {
        return wrap(kotlin.LazyKt.lazy(initializer));
    }

    public static <T> Lazy<T> K(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return wrap(kotlin.LazyKt.lazy(mode, initializer));
    }

    public static <T extends Comparable<?>> int s(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    public static void u0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    private static <T> Lazy<T> wrap(final kotlin.Lazy<T> lazy) {
        return new Lazy<T>() {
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
        };
    }
}
