// Stand-in: alias of kotlin.collections.CollectionsKt under the renamed name s.e_2 (c =
// mutableListOf, I = throwIndexOverflow; r = kotlinx.coroutines.CoroutineScopeKt.isActive, merged
// into the same class by R8)
package s;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class e_2 {
    private e_2() {
    }

    @SafeVarargs
    public static <T> List<T> c(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static boolean r(kotlinx.coroutines.CoroutineScope scope) {
        return kotlinx.coroutines.CoroutineScopeKt.isActive(scope);
    }

    public static void I() {
        CollectionsKt.throwIndexOverflow();
    }
}
