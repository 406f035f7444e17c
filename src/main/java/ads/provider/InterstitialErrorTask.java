/*
 * Handles an interstitial load or show failure. It derives an error code, reports it both through
 * dispatchAdEvent with the AdInfo and to the ad's listener, and then tears the ad down. The two
 * constructors differ only in argument order, which fixes kind. After the switch the steps run in
 * a set order: the event is dispatched and the timer paused before onError, and cancelTimers comes
 * last because it clears the listener that onError needs.
 */
package ads.provider;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;

import ad.callback.AdCallback;
import app.ad.model.AdInfo;

public final class InterstitialErrorTask implements Runnable {
    // 0: loading failed, 1: showing failed
    public final int kind;
    public final IronSourceError error;
    public final InterstitialAd ad;
    public final AdInfo adInfo;

    public InterstitialErrorTask(IronSourceError ironSourceError, InterstitialAd interstitialAd, AdInfo adInfo) {
        this.kind = 0;
        this.error = ironSourceError;
        this.ad = interstitialAd;
        this.adInfo = adInfo;
    }

    /**
     * Takes the same parameters as the other constructor in swapped order; the swap is what
     * selects kind 1.
     */
    public InterstitialErrorTask(InterstitialAd interstitialAd, IronSourceError ironSourceError, AdInfo adInfo) {
        this.kind = 1;
        this.ad = interstitialAd;
        this.error = ironSourceError;
        this.adInfo = adInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int code;
        IronSourceError ironSourceError = this.error;
        InterstitialAd interstitialAd = this.ad;
        AdInfo adInfo = this.adInfo;
        switch (kind) {
            case 0:
                if (ironSourceError == null) {
                    // A null error maps to 999 on load failure but to -9999 on show failure, so
                    // the two cases stay apart even without an SDK error.
                    code = 999;
                } else {
                    code = ironSourceError.getErrorCode();
                }
                Log.e("wbAd", "is  onInterstitialAdLoadFailed code: " + code + (ironSourceError != null ? ironSourceError.getErrorMessage() : null));
                break;
            default:
                // Only a show failure clears loaded.
                interstitialAd.loaded = false;
                if (ironSourceError == null) {
                    code = -9999;
                } else {
                    code = ironSourceError.getErrorCode();
                }
                Log.e("wbAd", "ois nInterstitialAdShowFailed -> error=" + (ironSourceError != null ? ironSourceError.getErrorMessage() : null));
                break;
        }
        // The code is dispatched with the AdInfo even when the ad has no listener.
        interstitialAd.dispatchAdEvent(adInfo, code);
        interstitialAd.pauseTimer();
        AdCallback adCallback = interstitialAd.listener;
        if (adCallback != null) {
            adCallback.onError(code);
        }
        interstitialAd.cancelTimers();
    }
}
