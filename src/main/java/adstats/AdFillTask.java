/*
 * Holds a slot id in a one-argument Kotlin function; each invoke builds a new ReportClick for it
 * and returns its result.
 */
package adstats;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.analytics.ReportClick;

/**
 * Reports a slot's request to its network (the loader's onRequest). Runs with the emitter of the report, as ReportClick does.
 */
public final class AdFillTask extends Lambda implements Function1 {
    /**
     * A boxed Long, so a null passes on to ReportClick as it is.
     */
    public final Long slotId;

    public AdFillTask(Long slotId) {
        super(1);
        this.slotId = slotId;
    }

    @Override
    public Object invoke(Object emitter) {
        return new ReportClick(slotId).invoke(emitter);
    }
}
