/*
 * Base for source-parsing tasks: start checks the source, refuses to run behind an HTTP proxy,
 * records an analytics event, stamps the start time and disposes any earlier subscription.
 * logSuccess later reads startTime to report elapsed whole seconds, so it relies on start having
 * run first. cancel disposes the current subscription. onStopped and onAborted are empty hooks,
 * called by the dialog click listeners.
 */
package app.parse;

import com.orhanobut.logger.Logger;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.video.common.db.entity.SourceUrlModel;

import java.util.HashMap;
import java.util.Map;

import app.data.context.app.GlobalContextHolder;
import j.a.y.b;

public abstract class ParserTask {
    public long startTime;
    public b disposable;


    public void onStopped() {
    }
    public void onAborted() {
    }

    public void start(Context context, String url, SourceUrlModel.Source source, ParseCallback callback) {
        // An empty source URL fails at once, with the source name as the tag.
        if (TextUtils.isEmpty(source.getUrl())) {
            callback.onFailure(source.getSourceName());
            return;
        }

        String httpProxyHost = System.getProperty("http.proxyHost");
        String httpProxyPort = System.getProperty("http.proxyPort");
        // A missing port becomes -1, which counts as no proxy; a non-numeric port makes parseInt
        // throw NumberFormatException.
        int httpProxyPortI = Integer.parseInt(httpProxyPort != null ? httpProxyPort : "-1");

        // Parsing is skipped while an HTTP proxy is configured.
        boolean usingProxy = !TextUtils.isEmpty(httpProxyHost) && httpProxyPortI != -1;
        if (usingProxy) {
            callback.onFailure(source.getSourceName());
            return;
        }

        // A null source name is reported as "unknown" in the analytics map.
        String sourceNameValue = source.getSourceName() != null ? source.getSourceName() : "unknown";
        Map<String, Object> o = new HashMap<>();
        o.put("times", sourceNameValue);
        MobclickAgent.onEventObject(GlobalContextHolder.appContext, "source", o);
        Log.d("analysis", "source -> " + o);

        this.startTime = System.currentTimeMillis();
        // Disposes a subscription left from an earlier run, so two do not stay live for one task.
        if (this.disposable != null) {
            this.disposable.dispose();
        }

        Logger.e("parse -> " + source.getSourceName() + "解析准备...");
    }

    public void cancel() {
        if (this.disposable != null) {
            this.disposable.dispose();
        }
    }

    public final void logSuccess(String sourceName) {
        long millis = System.currentTimeMillis() - this.startTime;
        // Whole seconds, truncated: 10999 ms gives 10, reported as "10s"; 11000 ms gives 11,
        // reported as "10+s". A negative difference also falls to "10+s".
        long second = millis / (long) 1000;
        boolean withinTenSeconds = false;
        if (0L <= second) {
            if (second <= 10L) {
                withinTenSeconds = true;
            }
        }

        String duration;
        if (withinTenSeconds) {
            duration = second + "s";
        } else {
            duration = "10+s";
        }

        Logger.e("parse -> " + sourceName + "源-> http解析成功..." + duration);
        String time = sourceName + "_" + duration;
        Map<String, Object> o = new HashMap<String, Object>();
        o.put("duration", time);
        MobclickAgent.onEventObject(GlobalContextHolder.appContext, "source", o);
        Log.d("analysis","source -> "+o);
    }
}
