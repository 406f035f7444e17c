/*
 * Handles a banner load failure on the UI thread by turning the SDK error into an integer code. It
 * passes that code with the ad info to loadAd, cancels the timeout, then reports the same code
 * through onAdRewarded.
 */
package ad.rewarded;

import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import app.ads.ui.AdController;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class BannerLoadFailedRunnable implements Runnable {
    public final BannerAd banner;
    public final AdInfo adInfo;
    public final IronSourceError error;

    public BannerLoadFailedRunnable(IronSourceError error, BannerAd banner, AdInfo adInfo) {
        this.error = error;
        this.banner = banner;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        IronSourceError loadError = error;
        AdController controller = banner;
        AdInfo info = adInfo;
        // -9999 stands in when the SDK reports no error object
        int errorCode = loadError == null ? -9999 : loadError.getErrorCode();
        controller.loadAd(info, errorCode);
        controller.cancelTimeout();
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdRewarded(errorCode);
        }

    }
}
