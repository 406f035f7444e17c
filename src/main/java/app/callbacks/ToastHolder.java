/*
 * Keeps one Toast in a static field shared process-wide, initially null.
 */
package app.callbacks;

import android.widget.Toast;

/**
 * Toast消息
 */
public final class ToastHolder {
    public static Toast toast;
}
