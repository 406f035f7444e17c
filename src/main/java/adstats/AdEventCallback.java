/*
 * Packs advertiser, error code and ad id into a one-argument Kotlin function. Each invoke builds a
 * new ReportError from them and returns its result.
 */
package adstats;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.analytics.ReportError;

/**
 * Reports an ad's error code with its advertiser. Runs with the emitter of the report, as ReportError does.
 */
public final class AdEventCallback extends Lambda implements Function1 {
    public final int advertiser;
    public final int errorCode;
    public final long adId;

    public AdEventCallback(int advertiser, int errorCode, long adId) {
        // Arity 1 matches the single emitter argument of invoke.
        super(1);
        this.advertiser = advertiser;
        this.errorCode = errorCode;
        this.adId = adId;
    }

    @Override
    public Object invoke(Object emitter) {
        return new ReportError(advertiser, errorCode, adId).invoke(emitter);
    }
}
