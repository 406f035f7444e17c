/*
 * Logs three analytics events for one ad request, then completes the emitter. The first is a
 * request count tagged with the advertiser name, and the second is a generic "event_app"
 * ad_request count. The third is the app version string; the first and third use the ad's event
 * name.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.Emitter;
import kotlin.jvm.internal.Intrinsics;
import app.ad.model.AdInfo;
import java.util.HashMap;

/**
 * Report the Ad request from a given advertiser
 */
public final class ReportAdRequest extends l.o.c.i_2 implements Function1<Object, Unit> {

  public final AdInfo ad;

  public ReportAdRequest(AdInfo ad) {
    super(1);
    this.ad = ad;
  }

  @Override
  public Unit invoke(Object p1) {
      Emitter it = (j.a.n_2) p1;

      HashMap<String, Object> params = new HashMap<String, Object>();
      AnalyticsTracker instance = AnalyticsTracker.instance;

      params.put("advertiser", instance.advertiserName(ad.advertiser));
      params.put("request", 1);
      // ad.adId chooses the event name, so an adId outside the mapped ids is logged under
      // "ad_unknown".
      instance.logEvent(AnalyticsTracker.eventName(instance, ad.adId), params);

      HashMap<String, Object> adRequestParams = new HashMap<String, Object>();
      adRequestParams.put("ad_request", 1);
      instance.logEvent("event_app", adRequestParams);

      HashMap<String, Object> versionParams = new HashMap<String, Object>();
      // The lazy version is read on first use. For example, version code 57 becomes "appVer_57".
      versionParams.put("version", Intrinsics.stringPlus("appVer_", ((Number) AnalyticsTracker.appVersion.getValue()).intValue()));
      instance.logEvent(AnalyticsTracker.eventName(instance, ad.adId), versionParams);

      it.onComplete();

    return Unit.INSTANCE;
  }

}
