package adstats;

import app.analytics.ReportError;

/**
 * Reports an ad's error code with its advertiser. Runs with the emitter of the report, as ReportError does.
 */
public final class AdEventCallback extends jd.h_2 implements id.l_2 {
    public final int advertiser;
    public final int errorCode;
    public final long adId;

    public AdEventCallback(int advertiser, int errorCode, long adId) {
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
