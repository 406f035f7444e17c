/*
 * Handles an interstitial load failure on the UI thread. It derives an integer code from the SDK
 * error and logs it with the message. It then passes the code and ad info to loadAd, cancels the
 * timeout and reports the same code through onAdRewarded.
 */
package ad.rewarded;

import android.util.Log;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import app.ads.ui.AdController;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class InterstitialLoadFailedRunnable implements Runnable {
    public final IronSourceError error;

    public final InterstitialAd2 interstitial;

    public final AdInfo adInfo;

    public InterstitialLoadFailedRunnable(IronSourceError error, InterstitialAd2 interstitial, AdInfo adInfo) {
        this.error = error;
        this.interstitial = interstitial;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        IronSourceError loadError = this.error;
        AdController controller = interstitial;
        AdInfo info = adInfo;
        // A missing error maps to 999 here, while the banner and show-failure runnables use -9999
        // for the same case.
        int errorCode = loadError == null ? 999 : loadError.getErrorCode();
        StringBuilder message = (new StringBuilder()).append("is  onInterstitialAdLoadFailed code: ").append(errorCode);
        // A null message is appended as the text "null", so with no error object the log reads
        // "code: 999null".
        message.append(loadError == null ? null : loadError.getErrorMessage());
        Log.e("wbAd", message.toString());
        controller.loadAd(info, errorCode);
        controller.cancelTimeout();

        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdRewarded(errorCode);
        }

    }
}
