// Stand-in: alias of kotlin.collections.CollectionsKt under the renamed name
// common.collection.CollectionUtils
package common.collection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> take(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }
}
