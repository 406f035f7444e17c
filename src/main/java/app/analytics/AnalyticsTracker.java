/*
 * Central analytics helper. It maps event ids and advertiser codes to names, sends events to
 * MobclickAgent with a debug log line, and runs result reporting off the main thread. The Report*
 * classes in this package reach it through the shared instance, and ReportAdRequest reads the
 * lazily computed appVersion.
 */
package app.analytics;

import kotlin.LazyKt;
import kotlin.Lazy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.util.Log;

import app.ads.AdFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public final class AnalyticsTracker {

  public static final AnalyticsTracker instance = new AnalyticsTracker();

  /**
   * Computed by AppVersionCodeProvider on first getValue and reused afterwards.
   */
  public static final Lazy appVersion = LazyKt.lazy(AppVersionCodeProvider.instance);

  /**
   * The tracker parameter is unused. Ids must match exactly, so 1100000010 or any other unmapped
   * id yields "ad_unknown".
   */
  public static final String eventName(final AnalyticsTracker tracker, final long eventId) {
    if (eventId == 1100000000L) {
      return "ad_open";
    } else if (eventId == 1100000001L) {
      return "ad_interstitial_video";
    } else if (eventId == 1100000002L) {
      return "ad_pause";
    } else if (eventId == 1100000003L) {
      return "ad_reward_lock";
    } else if (eventId == 1100000004L) {
      return "ad_interstitial_lock";
    } else if (eventId == 1100000005L) {
      return "ad_reward_download";
    } else if (eventId == 1100000006L) {
      return "ad_interstitial_download";
    } else if (eventId == 1100000007L) {
      return "ad_interstitial_download_play";
    } else if (eventId == 1100000008L) {
      return "ad_instream";
    } else if (eventId == 1100000009L) {
      return "ad_interstitial_reopen";
    } else if (eventId == 1100000011L) {
      return "ad_banner";
    } else {
      return "ad_unknown";
    }
  }

  public final void logEvent(String event, Map<String, ?> params) {
    MobclickAgent.onEventObject(AdFactory.appContext, event, (Map)params);
    // Each event also goes to logcat under tag "analysis" as "name -> params".
    Log.d("analysis", event + " -> " + params);
    
  }

  /**
   * Callers pass an advertiser code such as AdInfo.advertiser. Codes 1 to 5 map to names, and
   * anything else gives "unknown".
   */
  public final String advertiserName(int adType) {
    switch (adType) {
    case 1:
      return "google";
    case 2:
      return "facebook";
    case 3:
      return "om";
    case 4:
      return "applovin";
    case 5:
      return "iron source";
    default:
      return "unknown";
    }
  }


  /**
   * Reports the ad result status on a background scheduler
   */
  public final void reportAdResult(Long eventId, boolean succeed, int errorCode) {
    // A null eventId returns before any work, so nothing is logged.
    if (eventId == null) return;

    AdStatusReporter callback = new AdStatusReporter(succeed, errorCode, eventId);
    IgnoreSuccess success = IgnoreSuccess.INSTANCE;
    IgnoreFailure fail = IgnoreFailure.INSTANCE;
    // SafeEmitterAction routes any exception from the reporter to IgnoreFailure. Both subscriber
    // consumers do nothing, so the caller gets no result or error back.
    j.a.l_2.create(new SafeEmitterAction(callback, fail))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SuccessCallbackConsumer(success), new FailCallbackConsumer(fail));
  }


}
