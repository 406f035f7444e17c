// Stand-in: helpers of the YouTube Android Player API (renamed youtube.PlayerUtils): the app's
// version name, and the base URI (empty here).
package youtube;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class PlayerUtils {
    public static final Uri BASE_URI = Uri.EMPTY;

    private PlayerUtils() {
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
