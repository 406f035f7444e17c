/*
 * Runs on the UI thread after the rectangle banner loads. It cancels the timeout, then hands the
 * banner layout to the callback's onAdAvailabilityChanged so the caller receives the view.
 */
package ad.rewarded;

import ad.callback.AdCallback;

public final class RectangleBannerLoadedRunnable implements Runnable {
    public final RectangleBannerAd rectangleBanner;

    public RectangleBannerLoadedRunnable(RectangleBannerAd rectangleBanner) {
        this.rectangleBanner = rectangleBanner;
    }

    @Override
    public final void run() {
        RectangleBannerAd ad = rectangleBanner;
        ad.cancelTimeout();

        AdCallback adCallback = ad.callback;
        if (adCallback != null) {
            adCallback.onAdAvailabilityChanged(ad.bannerLayout);
        }

    }
}
