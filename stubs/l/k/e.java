// Stand-in: alias of kotlin.collections.CollectionsKt under the renamed name l.k.e (a =
// mutableListOf, g = elementAt, i = firstOrNull, m = last, t = throwIndexOverflow)
package l.k;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class e {
    private e() {
    }

    @SafeVarargs
    public static <T> List<T> a(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static <T> T g(Iterable<? extends T> iterable, int index) {
        return CollectionsKt.elementAt(iterable, index);
    }

    public static <T> T i(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T m(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static void t() {
        CollectionsKt.throwIndexOverflow();
    }
}
