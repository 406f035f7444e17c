/*
 * Logs a "status" of "timeout" under the event name for eventId and then completes the emitter. It
 * reports the same parameter as AdStatusReporter does for error code 13.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.Emitter;
import java.util.HashMap;

/**
 * Report timeout status
 */
public final class ReportTimeout extends l.o.c.i_2 implements Function1<Object, Unit> {

    public final Long eventId;

    public ReportTimeout(Long eventId) {
        super(1);
        this.eventId = eventId;
    }

    @Override
    public Unit invoke(Object p1) {
        Emitter it = (j.a.n_2) p1;

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("status", "timeout");
        AnalyticsTracker instance = AnalyticsTracker.instance;
        instance.logEvent(AnalyticsTracker.eventName(instance, eventId), params);

        it.onComplete();

        return Unit.INSTANCE;
    }

}
