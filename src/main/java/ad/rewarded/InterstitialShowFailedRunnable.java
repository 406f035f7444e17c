/*
 * Handles a failed interstitial display on the UI thread. It clears loaded, derives an integer
 * code from the SDK error and logs the message. It then hands the code and ad info to loadAd,
 * cancels the timeout and reports the code through onAdRewarded, clearing showing last.
 */
package ad.rewarded;

import android.util.Log;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class InterstitialShowFailedRunnable implements Runnable {
    public final InterstitialAd2 interstitial;

    public final IronSourceError error;

    public final AdInfo adInfo;

    public InterstitialShowFailedRunnable(InterstitialAd2 interstitial, IronSourceError error, AdInfo adInfo) {
        this.interstitial = interstitial;
        this.error = error;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        InterstitialAd2 ad = interstitial;
        final IronSourceError showError = this.error;
        AdInfo info = adInfo;
        // loaded is cleared first. showing stays set until the callback has run, so the callback
        // still sees it.
        ad.loaded = false;

        // -9999 is used when no error object arrives; otherwise the SDK's own code is used, e.g. 7
        // stays 7.
        int errorCode = showError == null ? -9999 : showError.getErrorCode();
        Log.e("wbAd", "ois nInterstitialAdShowFailed -> error=" + (showError == null ? null : showError.getErrorMessage()));
        // loadAd receives the failing code before the timeout is cancelled, and onAdRewarded then
        // receives the same code.
        ad.loadAd(info, errorCode);
        ad.cancelTimeout();
        AdCallback adCallback = ad.callback;
        if (adCallback != null) {
            adCallback.onAdRewarded(errorCode);
        }

        ad.showing = false;
    }
}
