package app.callbacks;

import com.orhanobut.logger.Logger;

public final class LogUtils {

    public static final void logObject(Object obj) {
        // A null argument throws; priority 3 (debug) is passed with no tag and no format
        // arguments.
        String message = obj.toString();
        Object[] args = new Object[0];
        Logger.d(message, args);
    }

    /**
     * Logs the message followed by the code at debug level under the tag.
     */
    public static final void logWithCode(String message, int code, String tag) {
        android.util.Log.d(tag, message + code);
    }
}
