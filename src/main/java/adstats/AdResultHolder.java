package adstats;

import app.analytics.ReportTimeout;

/**
 * Reports a load that timed out. Runs with the emitter of the report, as ReportTimeout does.
 */
public final class AdResultHolder extends jd.h_2 implements id.l_2 {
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
