/*
 * Runs on the UI thread after a rectangle banner click and forwards it to the banner's callback as
 * onAdOpened, doing nothing when no callback is set.
 */
package ad.rewarded;

import ad.callback.AdCallback;
import app.ads.ui.AdController;

public final class RectangleBannerClickedRunnable implements Runnable {
    public final RectangleBannerAd rectangleBanner;

    public RectangleBannerClickedRunnable(RectangleBannerAd rectangleBanner) {
        this.rectangleBanner = rectangleBanner;
    }

    @Override
    public final void run() {
        AdController controller = rectangleBanner;
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdOpened();
        }
    }
}
