// Stand-in: R8 class i.b.b.a.a into which outlined call sequences were merged; each member does
// the calls it stands for (x0: the null checks of a lambda's captured function and argument, then
// invoke; j: Resources.getString with its null check)
package i.b.b.a;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class a {
    private a() {
    }

    @SuppressWarnings("unchecked")
    public static void x0(Function1 function, String functionName, Object value, String valueName, Object argument) {
        Intrinsics.checkNotNullParameter(function, functionName);
        Intrinsics.checkNotNullExpressionValue(value, valueName);
        function.invoke(argument);
    }

    public static String j(Context context, int id, String expression) {
        String text = context.getResources().getString(id);
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return text;
    }
}
