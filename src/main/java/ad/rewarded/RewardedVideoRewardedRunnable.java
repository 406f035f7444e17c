/*
 * Runs on the UI thread when the SDK reports a reward. It logs the event and passes code 10 to the
 * callback's onAdShowFailed; this is the only runnable shown that calls onAdShowFailed.
 */
package ad.rewarded;

import android.util.Log;
import ad.callback.AdCallback;
import app.ads.ui.AdController;

public final class RewardedVideoRewardedRunnable implements Runnable {
    public final MobileNativeAd rewardedVideo;

    public RewardedVideoRewardedRunnable(MobileNativeAd rewardedVideo) {
        this.rewardedVideo = rewardedVideo;
    }

    @Override
    public final void run() {
        AdController controller = rewardedVideo;
        Log.e("wbAd", "is -> onRewardedVideoAdRewarded -> ");
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdShowFailed(10);
        }

    }
}
