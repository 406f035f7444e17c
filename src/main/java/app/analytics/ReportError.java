/*
 * Logs an ad error under the event name for eventId, then completes the emitter. The advertiser
 * name and error code are joined into one "errorCode" parameter.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.Emitter;
import java.util.HashMap;

/**
 * Report error information
 */
public final class ReportError extends l.o.c.i_2 implements Function1<Object, Unit> {

  public final int advertiser;
  public final int errorCode;
  public final long eventId;

  public ReportError(int advertiser, int errorCode, long eventId) {
    super(1);
      this.advertiser = advertiser;
      this.errorCode = errorCode;
      this.eventId = eventId;
  }

  @Override
  public Unit invoke(Object p1) {
      Emitter it = (j.a.n_2) p1;

      HashMap<String, Object> params = new HashMap<String, Object>();
      AnalyticsTracker instance = AnalyticsTracker.instance;
      // For example, advertiser 4 with errorCode 2 yields "applovin_2", and an unmapped advertiser
      // gives "unknown_2".
      params.put("errorCode", instance.advertiserName(advertiser) + "_" + errorCode);
      instance.logEvent(AnalyticsTracker.eventName(instance, eventId), params);

      it.onComplete();

    return Unit.INSTANCE;
  }

}
