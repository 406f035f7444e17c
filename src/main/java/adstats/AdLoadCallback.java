/*
 * Holds an AdInfo in a one-argument Kotlin function. ReportAdRequest is built only at invoke, so
 * it sees the AdInfo's fields as they are at that moment.
 */
package adstats;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.ad.model.AdInfo;
import app.analytics.ReportAdRequest;

/**
 * Reports an ad request to its advertiser. Runs with the emitter of the report, as ReportAdRequest does.
 */
public final class AdLoadCallback extends Lambda implements Function1 {
    public final AdInfo adInfo;

    public AdLoadCallback(AdInfo adInfo) {
        super(1);
        this.adInfo = adInfo;
    }

    @Override
    public Object invoke(Object emitter) {
        return new ReportAdRequest(adInfo).invoke(emitter);
    }
}
