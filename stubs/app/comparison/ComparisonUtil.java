// Stand-in: alias of kotlin.comparisons.ComparisonsKt under the renamed name app.comparison.ComparisonUtil
package app.comparison;

import kotlin.comparisons.ComparisonsKt;

public final class ComparisonUtil {
    private ComparisonUtil() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
