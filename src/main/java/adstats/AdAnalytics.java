/*
 * A single stateless instance whose three methods pass their arguments unchanged to
 * AnalyticsTracker.instance and return its result.
 */
package adstats;

import java.util.Map;

import app.analytics.AnalyticsTracker;

/**
 * The slots' (ads.slot, pb) entry to the ad statistics kept by AnalyticsTracker.
 */
public final class AdAnalytics {
    public static final AdAnalytics INSTANCE = new AdAnalytics();

    private AdAnalytics() {
    }

    public final void logEvent(String event, Map<String, ?> params) {
        AnalyticsTracker.instance.logEvent(event, params);
    }

    /**
     * errorCode is passed on even when succeed is true.
     */
    public final void reportLoadResult(long slotId, boolean succeed, int errorCode) {
        AnalyticsTracker.instance.reportAdResult(slotId, succeed, errorCode);
    }

    /**
     * Returns the tracker's name for an advertiser number.
     */
    public final String describe(int advertiser) {
        return AnalyticsTracker.instance.advertiserName(advertiser);
    }
}
