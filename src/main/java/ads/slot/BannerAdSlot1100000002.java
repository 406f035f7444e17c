/*
 * Banner slot that sets delayedPlan before each request, so a non-zero plan waits out the
 * interval. removeAdView empties and hides the given container, skipping those steps for null,
 * then stops the loader's timers without releasing the slot.
 */
package ads.slot;

import android.view.View;
import android.app.Activity;
import android.view.ViewGroup;

import ad.callback.AdCallback;
import pb.BaseSplashAd;

public final class BannerAdSlot1100000002 extends AdSlotBase {
    public static final BannerAdSlot1100000002 INSTANCE = new BannerAdSlot1100000002();

    public BannerAdSlot1100000002() {
        super(1100000002L);
    }

    @Override
    public void requestAd(Activity activity, AdCallback cb) {
        delayedPlan = true;
        super.requestAd(activity, cb);
    }

    public final void removeAdView(ViewGroup rootView) {
        if (rootView != null) {
            rootView.removeAllViews();
        }
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
        BaseSplashAd splashAd = this.loader;
        if (splashAd != null) {
            splashAd.cancelTimers();
        }
    }
}
