package ad.rewarded;

import ad.callback.AdCallback;

public final class InterstitialClosedRunnable implements Runnable {
    public final InterstitialAd2 interstitial;

    public InterstitialClosedRunnable(InterstitialAd2 interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public final void run() {
        InterstitialAd2 ad = interstitial;
        // loaded is cleared before the callback runs and showing only after it, so the callback
        // still sees showing as true.
        ad.loaded = false;
        AdCallback adCallback = ad.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }

        ad.showing = false;
    }
}
