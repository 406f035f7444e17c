package ads.slot;

import android.view.View;
import android.view.ViewGroup;

import pb.BaseSplashAd;

public final class BannerAdSlot1100000008 extends AdSlotBase {
    public static final BannerAdSlot1100000008 INSTANCE = new BannerAdSlot1100000008();

    public BannerAdSlot1100000008() {
        super(1100000008L);
    }

    /**
     * Clears and hides the container, then stops the loader timers. A null
     * container only skips the view steps.
     */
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

    /**
     * Same check requestAd uses to serve a cached ad.
     */
    public final boolean hasCachedAd() {
        BaseSplashAd splashAd = this.loader;
        return splashAd != null && splashAd.loaded;
    }
}
