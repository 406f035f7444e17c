// Stand-in: the inlined analytics report (Umeng MobclickAgent.onEventObject, then Log.d of
// "event -> params") under the renamed name n0.d_2, with the arguments as its callers pass them
package n0;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    private d_2() {
    }

    public static void a(Context context, String event, Map<String, ?> params, String logEvent,
                         String separator, Object logParams, String tag) {
        MobclickAgent.onEventObject(context, event, new HashMap<String, Object>(params));
        Log.d(tag, logEvent + separator + logParams);
    }
}
