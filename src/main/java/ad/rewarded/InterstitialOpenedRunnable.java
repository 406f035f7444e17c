/*
 * Runs on the UI thread when the interstitial opens. It calls onAdClicked, then sets showing so
 * that closeIfUnusable refuses a second display, then calls onAdOpened. The callback is re-read
 * before the second call, so each call uses the callback set at that moment.
 */
package ad.rewarded;

import ad.callback.AdCallback;

public final class InterstitialOpenedRunnable implements Runnable {
    public final InterstitialAd2 interstitial;

    public InterstitialOpenedRunnable(InterstitialAd2 interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public final void run() {
        InterstitialAd2 ad = interstitial;
        AdCallback adCallback = ad.callback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }

        ad.showing = true;
        AdCallback currentCallback = ad.callback;
        if (currentCallback != null) {
            currentCallback.onAdOpened();
        }

    }
}
