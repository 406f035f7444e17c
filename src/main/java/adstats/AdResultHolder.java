/*
 * Wraps an ad id as a one-argument Kotlin function; every invoke builds a new ReportTimeout for it
 * and returns that call's result.
 */
package adstats;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.analytics.ReportTimeout;

/**
 * Reports a load that timed out. Runs with the emitter of the report, as ReportTimeout does.
 */
public final class AdResultHolder extends Lambda implements Function1 {
    public final Long adId;

    public AdResultHolder(Long adId) {
        super(1);
        this.adId = adId;
    }

    @Override
    public Object invoke(Object emitter) {
        return new ReportTimeout(adId).invoke(emitter);
    }
}
