/*
 * Runs on the UI thread once the interstitial has loaded. It cancels the timeout and sets loaded,
 * then reports availability with null, doing the same steps as the already-ready branch in showAd.
 */
package ad.rewarded;

import android.util.Log;
import ad.callback.AdCallback;
import app.ads.ui.AdController;

public final class InterstitialReadyRunnable implements Runnable {
    public final InterstitialAd2 interstitial;

    public InterstitialReadyRunnable(InterstitialAd2 interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public final void run() {
        AdController controller = interstitial;
        controller.cancelTimeout();
        Log.e("wbAd", "is onInterstitialAdReady ");
        controller.loaded = true;
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdAvailabilityChanged(null);
        }

    }
}
