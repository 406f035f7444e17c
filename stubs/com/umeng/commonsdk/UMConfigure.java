// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng common, not served here): the device id is
// the device's ANDROID_ID, or "" when it can't be read.
package com.umeng.commonsdk;

import android.content.Context;
import android.provider.Settings;

public class UMConfigure {
    public static String getUMIDString(Context context) {
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
