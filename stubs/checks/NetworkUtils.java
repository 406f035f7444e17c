// Stand-in: the YouTube Android Player API's argument check (renamed checks.NetworkUtils):
// a null or empty string throws IllegalArgumentException with the given message.
package checks;

import android.text.TextUtils;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static String checkNotEmpty(String value, Object message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}
