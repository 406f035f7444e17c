/*
 * Logs an object's toString at debug level through Logger; a null argument throws before anything
 * is logged.
 */
package app.misc;

import com.orhanobut.logger.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class LogUtils {
    public static final void logDebug(Object object) {
        Intrinsics.checkNotNullParameter(object, "obj");
        Logger.d(object.toString());
    }
}
