// Stand-in: alias of kotlin.collections.CollectionsKt under the renamed name zc.j_2 (P = first,
// Q = firstOrNull, T = last)
package zc;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    public static <T> T P(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T Q(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T T(List<? extends T> list) {
        return CollectionsKt.last(list);
    }
}
