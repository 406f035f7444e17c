/*
 * Applies one interstitial lifecycle event to an InterstitialAd and its listener; kind 0 is ready,
 * 1 clicked, 2 opened, and any other value closed. Ready pauses the timer, sets loaded and reports
 * onLoaded with no view. Opened reports onOpened, then sets isShowing. Closed clears loaded,
 * reports onClosed and tears the ad down. The isShowing flag set here is what
 * InterstitialAd.onActivityDestroyed checks before it shows an interstitial.
 */
package ads.provider;

import android.util.Log;

import ad.callback.AdCallback;

public final class InterstitialEventTask implements Runnable {
    public final int kind;
    public final InterstitialAd ad;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                InterstitialAd interstitialAd = this.ad;
                interstitialAd.pauseTimer();
                Log.e("wbAd", "is onInterstitialAdReady ");
                // loaded is set when an ad is ready. The close and failure paths clear it.
                interstitialAd.loaded = true;
                AdCallback adCallback = interstitialAd.listener;
                if (adCallback != null) {
                    adCallback.onLoaded(null);
                    return;
                }
                return;
            case 1:
                InterstitialAd interstitialAd2 = this.ad;
                AdCallback adCallback2 = interstitialAd2.listener;
                if (adCallback2 != null) {
                    adCallback2.onClicked();
                    return;
                }
                return;
            case 2:
                InterstitialAd interstitialAd3 = this.ad;
                AdCallback adCallback3 = interstitialAd3.listener;
                if (adCallback3 != null) {
                    adCallback3.onOpened();
                }
                // Set after onOpened, so the listener still sees the earlier state. isShowing
                // returns this flag.
                interstitialAd3.isShowing = true;
                return;
            default:
                // cancelTimers runs after onClosed because it nulls listener, and it also resets
                // isShowing for the next load.
                InterstitialAd interstitialAd4 = this.ad;
                interstitialAd4.loaded = false;
                AdCallback adCallback4 = interstitialAd4.listener;
                if (adCallback4 != null) {
                    adCallback4.onClosed();
                }
                interstitialAd4.cancelTimers();
                return;
        }
    }

    /**
     * Kind is not validated; 3 and any other unknown value take the closed path in run.
     */
    public InterstitialEventTask(InterstitialAd interstitialAd, int i) {
        this.kind = i;
        switch (i) {
            case 2:
                this.ad = interstitialAd;
                return;
            default:
                this.ad = interstitialAd;
                return;
        }
    }
}
