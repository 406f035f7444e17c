// Stand-in: alias of kotlin.collections.CollectionsKt under the renamed name
// collections.CollectionUtils (pickOne = randomOrNull, sortedCopy = sortedWith)
package collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T pickOne(Collection<? extends T> collection) {
        return CollectionsKt.randomOrNull(collection, Random.Default);
    }

    public static <T> List<T> sortedCopy(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
