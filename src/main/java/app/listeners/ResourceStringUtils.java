/*
 * Returns the string for resource id i from the context's Resources, failing with tag as the
 * message if the result is null.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class ResourceStringUtils {

    public static String getStringRes(Context ctx, int i,String tag) {
        String string = ctx.getResources().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, tag);
        return string;
    }

}
