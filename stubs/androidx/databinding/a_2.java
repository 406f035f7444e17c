// Stand-in: R8 class androidx.databinding.a_2 into which Kotlin's null checks were merged
// (h = kotlin.jvm.internal.Intrinsics.checkNotNullParameter)
package androidx.databinding;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    private a_2() {
    }

    public static void h(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
