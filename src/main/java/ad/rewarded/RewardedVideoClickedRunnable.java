/*
 * Runs on the UI thread after a rewarded-video click and forwards it to the MobileNativeAd
 * controller's callback as onAdOpened, skipping the call when none is set.
 */
package ad.rewarded;

import ad.callback.AdCallback;
import app.ads.ui.AdController;

public final class RewardedVideoClickedRunnable implements Runnable {
    public final MobileNativeAd rewardedVideo;

    public RewardedVideoClickedRunnable(MobileNativeAd rewardedVideo) {
        this.rewardedVideo = rewardedVideo;
    }

    @Override
    public final void run() {
        AdController controller = rewardedVideo;
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdOpened();
        }

    }
}
