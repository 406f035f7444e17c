// Stand-in: com.umeng.analytics.MobclickAgent (Umeng analytics; not in the local repository, and its
// service is not rebuilt). Events are dropped.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
    }
}
