// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics, not served here): events are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d("MobclickAgent", eventId + " " + label);
    }

    /**
     * Params only reach the log text here; Umeng records them with the event.
     */
    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Log.d("MobclickAgent", eventId + " " + params);
    }
}
