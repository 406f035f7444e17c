/*
 * Holds one shared Toast reference in a static field, null until assigned.
 */
package app.misc;

import android.widget.Toast;

public final class ToastUtils {
    public static Toast toast;
}
