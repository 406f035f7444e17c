// Stand-in: the R8-outlined helper under the renamed name i.b.b.a.a; j = context.getResources().getString(id), checked not null.
package i.b.b.a;

public final class a {
    private a() {
    }

    public static String j(android.content.Context context, int id, String expression) {
        String value = context.getResources().getString(id);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }
}
