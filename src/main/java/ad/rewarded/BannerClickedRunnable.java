/*
 * Runs on the UI thread after a banner click and forwards it to the banner's callback as
 * onAdOpened, doing nothing when no callback is set.
 */
package ad.rewarded;

import ad.callback.AdCallback;
import app.ads.ui.AdController;

public final class BannerClickedRunnable implements Runnable {
    public final BannerAd banner;

    public BannerClickedRunnable(BannerAd banner) {
        this.banner = banner;
    }

    @Override
    public final void run() {
        AdController controller = banner;
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdOpened();
        }
    }
}
