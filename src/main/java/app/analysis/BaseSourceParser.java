/*
 * Common base for the parsers that AnalysisManager runs side by side for one video. startParse
 * does the shared checks and bookkeeping. It fails at once when the source has no URL or when an
 * HTTP proxy is set in the system properties. Otherwise it logs a usage event, records the start
 * time and disposes any earlier subscription. cancel disposes the stored subscription, and
 * reportDuration turns the recorded start time into a timing event.
 */
package app.analysis;

import com.orhanobut.logger.Logger;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.video.common.db.entity.SourceUrlModel;

import app.data.context.AppContextHolder;

import app.dispatch.AnalyticsReporter;
import app.dispatch.EventParams;

import java.util.HashMap;


import io.reactivex.disposables.Disposable;

public abstract class BaseSourceParser {
    public long startTime;
    public Disposable disposable;

    public void cancel() {
		Disposable disposable = this.disposable;
		if (disposable != null) {
			disposable.dispose();
		}
    }

    public void onRetry() {
	}
	
    public void onStop() {
	}


    public final void reportDuration(String source) {
		// Whole seconds since startTime: 7,300 ms gives "7s" and 12,000 ms gives "10+s". A
		// negative gap caused by a clock change also falls into "10+s".
		long seconds = (System.currentTimeMillis() - startTime ) / 1000;
		String duration;
		if (0L <= seconds && seconds <= 10L) {
			duration = seconds + "s";
		} else {
			duration = "10+s";
		}
		Logger.e("parse -> " + source + "源-> http解析成功..." + duration);
		HashMap map = new HashMap<>();
		map.put("duration", source + "_" + duration);
		AnalyticsReporter.report(AppContextHolder.appContext, "source", map, "source", " -> ", map, "analysis");
    }
	
    public void startParse(Context context, String str, SourceUrlModel.Source source, ParseCallback parseCallback) {
        if (TextUtils.isEmpty(source.getUrl())) {
            parseCallback.onFailure(source.getSourceName());
            return;
        }
        String proxyHost = System.getProperty("http.proxyHost");
        int proxyPort = Integer.parseInt(System.getProperty("http.proxyPort", "-1"));
        // Parsing is skipped when an HTTP proxy is configured
        if (!TextUtils.isEmpty(proxyHost) && proxyPort != -1) {
            parseCallback.onFailure(source.getSourceName());
            return;
        } else {
			String sourceName = source.getSourceName();
			if (sourceName == null) {
				sourceName = "unknown";
			}
			HashMap map = EventParams.of("times", sourceName);
			MobclickAgent.onEventObject(AppContextHolder.appContext, "source", map);
			Log.d("analysis", "source -> " + map);
			startTime = System.currentTimeMillis();
			// Drops any subscription left from an earlier call before a new one is stored.
			Disposable disposable = this.disposable;
			if (disposable != null) {
				disposable.dispose();
			}
			Logger.e("parse -> " + source.getSourceName() + "解析准备...");
		}
    }
}
