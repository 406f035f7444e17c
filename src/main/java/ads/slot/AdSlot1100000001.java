/*
 * Ad slot that sets both flags before each request. With a non-zero plan the request interval
 * delay applies, and every completed ad starts a new load of the group's first ad.
 */
package ads.slot;

import android.app.Activity;

import ad.callback.AdCallback;

public final class AdSlot1100000001 extends AdSlotBase {
    public static final AdSlot1100000001 INSTANCE = new AdSlot1100000001();

    public AdSlot1100000001() {
        super(1100000001L);
    }

    @Override
    public void requestAd(Activity activity, AdCallback cb) {
        requestCacheOnComplete = true;
        delayedPlan = true;
        super.requestAd(activity, cb);
    }
}
