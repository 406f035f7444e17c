// Stand-in: R8 class androidx.appcompat.widget.p_2 into which static methods of several libraries
// were merged; each member hands on to the one it stands for (a = Kotlin's String.format(format,
// *args) over the first n arguments, with the null check message of the call site)
package androidx.appcompat.widget;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class p_2 {
    private p_2() {
    }

    public static String a(Object[] args, int n, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, n));
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }
}
