// Stand-in: kotlin.collections.CollectionsKt as the callers that import it call it, under the
// renamed member names of the R8 build (i = firstOrNull, k = getOrNull); package l.k is that
// build's kotlin.collections
package l.k;

import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static <T> T i(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public static <T> T k(List<? extends T> list, int index) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
