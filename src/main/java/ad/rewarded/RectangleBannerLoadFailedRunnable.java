/*
 * Handles a rectangle banner load failure on the UI thread. It turns the SDK error into an integer
 * code, then passes that code with the ad info to loadAd, cancels the timeout and reports the code
 * through onAdRewarded.
 */
package ad.rewarded;

import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import app.ads.ui.AdController;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class RectangleBannerLoadFailedRunnable implements Runnable {
    public final IronSourceError error;

    public final RectangleBannerAd rectangleBanner;

    public final AdInfo adInfo;

    public RectangleBannerLoadFailedRunnable(IronSourceError error, RectangleBannerAd rectangleBanner, AdInfo adInfo) {
        this.error = error;
        this.rectangleBanner = rectangleBanner;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        IronSourceError loadError = this.error;
        AdController controller = rectangleBanner;
        final AdInfo info = adInfo;
        // A null error becomes -9999; otherwise the SDK code passes through unchanged, e.g. 3
        // reaches both loadAd and the callback as 3.
        int errorCode = loadError == null ? -9999 : loadError.getErrorCode();
        controller.loadAd(info, errorCode);

        controller.cancelTimeout();
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdRewarded(errorCode);
        }

    }
}
