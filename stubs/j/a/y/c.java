// Stand-in: the R8-merged static helpers under the renamed name j.a.y.c; K = kotlin.LazyKt.lazy(mode, initializer).
package j.a.y;

public final class c {
    private c() {
    }

    public static <T> l.Lazy<T> K(l.LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0<? extends T> initializer) {
        return l.Lazy.of(kotlin.LazyKt.lazy(mode.real, initializer));
    }
}
