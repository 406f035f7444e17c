package sorting;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.episodes.ClarityOption;

/**
 * Comparator which sorts by the index field of the clarity option.
 */
public final class KeyComparator<T> implements Comparator {
    /**
     * Both arguments must be ClarityOption instances; any other type throws ClassCastException.
     */
    @Override
    public final int compare(final Object lhs, final Object rhs) {
        return ComparisonsKt.compareValues(
            ((ClarityOption)lhs).index,
            ((ClarityOption)rhs).index
        );
    }
}
