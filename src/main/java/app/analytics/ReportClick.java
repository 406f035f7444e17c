/*
 * Logs a single "click" count under the event name for eventId and then completes the emitter. The
 * stream emits no item, so subscribers only see completion.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.Emitter;
import java.util.HashMap;

/**
 * Report a click event
 */
public final class ReportClick extends l.o.c.i_2 implements Function1<Object, Unit> {

  public final Long eventId;

  public ReportClick(Long eventId) {
    super(1);
    this.eventId = eventId;
  }

  @Override
  public Unit invoke(Object p1) {
      Emitter it = (j.a.n_2) p1;

      HashMap<String, Object> params = new HashMap<String, Object>();
      params.put("click", 1);

      AnalyticsTracker instance = AnalyticsTracker.instance;
      instance.logEvent(AnalyticsTracker.eventName(instance, eventId), params);

      it.onComplete();

    return Unit.INSTANCE;
  }

}
