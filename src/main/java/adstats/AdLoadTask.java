/*
 * Wraps a slot id as a one-argument Kotlin function. Every invoke builds a new ReportLoading, so
 * one instance can report more than once.
 */
package adstats;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.analytics.ReportLoading;

/**
 * Reports that a slot's load is still running. Runs with the emitter of the report, as ReportLoading does.
 */
public final class AdLoadTask extends Lambda implements Function1 {
    public final Long slotId;

    public AdLoadTask(Long slotId) {
        super(1);
        this.slotId = slotId;
    }

    @Override
    public Object invoke(Object emitter) {
        return new ReportLoading(slotId).invoke(emitter);
    }
}
