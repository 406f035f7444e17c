/*
 * Sends one Umeng analytics event and then writes one debug log line from the given pieces; both
 * happen on every call, in that order, with no state kept.
 */
package app.dispatch;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Sends one analytics event and writes the same event to the log as "name + separator + logged".
 */
public final class AnalyticsReporter {
    private AnalyticsReporter() {
    }

    public static void report(Context context, String eventId, Map params, String name, String separator,
                              Object logged, String tag) {
        MobclickAgent.onEventObject(context, eventId, (Map<String, Object>) params);
        // The parts are joined by string concatenation, so a null logged value prints as null.
        Log.d(tag, name + separator + logged);
    }
}
