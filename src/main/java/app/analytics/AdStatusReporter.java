/*
 * Logs one ad result as a "status" event through AnalyticsTracker and then completes the emitter
 * it is given. AnalyticsTracker.reportAdResult builds it and runs it on an io thread.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.Emitter;
import java.util.HashMap;

public final class AdStatusReporter extends l.o.c.i_2 implements Function1<Object, Unit> {

  public final boolean success;
  public final int errorCode;
  public final Long eventId;

  public AdStatusReporter(boolean success, int errorCode, Long eventId) {
    super(1);

      this.success = success;
      this.errorCode = errorCode;
      this.eventId = eventId;
  }

  @Override
  public Unit invoke(Object p1) {
      Emitter it = (j.a.n_2) p1;

      HashMap<String, Object> params = new HashMap<String, Object>();
      String status;
      if (success) {
          status = "success";
      } else {
          // Failures are split by code: 13 reports "timeout" and any other code reports "fail".
          // For example, success=false with errorCode=3 gives "fail".
          status = errorCode == 13 ? "timeout" : "fail";
      }

      params.put("status", status);
      AnalyticsTracker instance = AnalyticsTracker.instance;
      instance.logEvent(AnalyticsTracker.eventName(instance, eventId), params);

      // The stream completes without emitting any item, so the success consumer never receives a
      // value.
      it.onComplete();

    return Unit.INSTANCE;
  }

}
