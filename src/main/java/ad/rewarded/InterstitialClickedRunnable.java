/*
 * Runs on the UI thread after an interstitial click and forwards it to the interstitial's callback
 * as onAdOpened, skipping the call when no callback is set.
 */
package ad.rewarded;

import ad.callback.AdCallback;
import app.ads.ui.AdController;

public final class InterstitialClickedRunnable implements Runnable {
    public final InterstitialAd2 interstitial;

    public InterstitialClickedRunnable(InterstitialAd2 interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public final void run() {
        AdController controller = interstitial;
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdOpened();
        }
    }
}
