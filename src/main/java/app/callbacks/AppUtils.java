/*
 * Reads values from the app's own resources and package data through the Android Context APIs.
 * getColor, getString and getChannel use the global AppContextHolder.appContext, while the version
 * and metadata lookups take a Context argument. Each lookup falls back to a fixed value instead of
 * throwing: 0 for colours and version codes, an empty string for the version name, and "unknown"
 * for metadata.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import app.listeners.ResourceStringUtils;
import app.data.context.AppContextHolder;

public final class AppUtils {
    public static final int getColor(int colorId) {
        Context context = AppContextHolder.appContext;
        Resources resources = context.getResources();
        int color = 0;
        // Only a null Resources is guarded; otherwise the colour is resolved against the app
        // context's current theme.
        if (resources == null) {
            color = 0;
        } else {
            color = resources.getColor(colorId, AppContextHolder.appContext.getTheme());
        }
        return color;
    }

    public static final int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            int versionCode = 0;
            // Android P 开始 PackageInfo.versionCode 被废弃
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // getLongVersionCode puts versionCodeMajor in the upper 32 bits, so the int cast
                // keeps only the lower 32 bits, the plain versionCode.
                versionCode = (int) info.getLongVersionCode();
            } else {
                versionCode = info.versionCode;
            }
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup throws NameNotFoundException.
        return 0;
    }

    public static final String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }

        return versionName;
    }

    public static final String getString(int strID) {
        Context context = AppContextHolder.appContext;
        return ResourceStringUtils.getStringRes(context, strID, "CommonContextUtils.appCo\u2026esources.getString(strID)");
    }

    public static final String getChannel() {
        return getMetaData(AppContextHolder.appContext, "CHANNEL_VALUE");
    }

    public static final String getMetaData(Context context, String key) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA
                );
                Bundle meta = applicationInfo.metaData;
                if (meta != null) {
                    // String.valueOf turns any stored value into text, e.g. an integer 123 becomes
                    // "123"; a key that is absent gives null from Bundle.get and so the string
                    // "null", not "unknown".
                    return String.valueOf(meta.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when PackageManager or the metaData bundle is null or any lookup step throws.
        return "unknown";
    }
}
