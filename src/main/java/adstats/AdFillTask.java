package adstats;

import app.analytics.ReportClick;

/**
 * Reports a slot's request to its network (the loader's onRequest). Runs with the emitter of the report, as ReportClick does.
 */
public final class AdFillTask extends jd.h_2 implements id.l_2 {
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
