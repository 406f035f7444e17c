/*
 * Supplies the value behind AnalyticsTracker.appVersion by reading the app's own version code from
 * the package manager, returning 0 if the package lookup fails.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.ads.AdFactory;

public final class AppVersionCodeProvider extends l.o.c.i_2 implements Function0 {

  public static final AppVersionCodeProvider instance = new AppVersionCodeProvider();

  public AppVersionCodeProvider() {
      super(0);
  }

  @Override
  public Object invoke() {
    int versionCode = 0;

    try {
        PackageInfo info = AdFactory.appContext
                .getPackageManager().getPackageInfo(AdFactory.appContext.getPackageName(), 0);
        // From API 28 the long version code is narrowed to int. Older releases read the deprecated
        // int field directly.
        versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                (int) info.getLongVersionCode() : info.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        versionCode = 0;
    }

    // Returned boxed, which is why readers cast the lazy value to Number.
    return versionCode;
  }

}
