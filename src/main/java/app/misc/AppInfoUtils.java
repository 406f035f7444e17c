/*
 * Reads app meta-data, version information, colors and strings, mostly through the shared
 * AppContextHolder.appContext. Methods that read that static field throw Kotlin's
 * uninitialized-property exception while it is still null, so it must be set before getChannel,
 * getColor or getString are called. getMetaData and the two version getters catch lookup failures,
 * print the stack trace and return fallback values instead.
 */
package app.misc;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import app.data.context.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfoUtils {
    public static final String getChannel() {
        Context context = AppContextHolder.appContext;
        if (context != null) {
            return AppInfoUtils.getMetaData(context, "CHANNEL_VALUE");
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }

    public static final int getColor(int n) {
        Context context = AppContextHolder.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        Resources resources = context.getResources();
        // From API 23 the color is resolved against the app context's theme; older levels use the
        // overload without a theme. Both paths return 0 when getResources gives null.
        if (Build.VERSION.SDK_INT >= 23) {
            if (resources == null) {
                return 0;
            }
            context = AppContextHolder.appContext;
            if (context != null) {
                return resources.getColor(n, context.getTheme());
            }
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        if (resources == null) {
            return 0;
        }
        return resources.getColor(n);
    }

    public static final String getMetaData(Context context, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA; without it applicationInfo.metaData is
                // not filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)");
                Bundle metaData = applicationInfo.metaData;
                if (metaData != null) {
                    // String.valueOf turns an absent key's null into the text "null". So "unknown"
                    // comes back only when there is no package manager, no meta-data bundle, or
                    // the lookup throws.
                    return String.valueOf(metaData.get(key));
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return "unknown";
    }

    public static final String getString(int n) {
        Context context = AppContextHolder.appContext;
        if (context != null) {
            return i.b.b.a.a.j(context, n, "CommonContextUtils.appContext.resources.getString(strID)");
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }

    public static final int getVersionCode(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // On API 28 and later the long version code is narrowed to int, which keeps only its
            // low 32 bits. Older levels read the int field directly. A failed package lookup gives
            // 0.
            if (Build.VERSION.SDK_INT >= 28) return (int)packageInfo.getLongVersionCode();
            return packageInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
            return 0;
        }
    }

    public static final String getVersionName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName fails this check. That exception is caught together with lookup
            // failures, so the caller gets "" rather than null.
            Intrinsics.checkNotNullExpressionValue(versionName, "packInfo.versionName");
            return versionName;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }
}
