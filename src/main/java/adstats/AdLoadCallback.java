package adstats;

import app.ad.model.AdInfo;
import app.analytics.ReportAdRequest;

/**
 * Reports an ad request to its advertiser. Runs with the emitter of the report, as ReportAdRequest does.
 */
public final class AdLoadCallback extends jd.h_2 implements id.l_2 {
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
