/*
 * Runs on the UI thread when a rewarded video opens. It sets showing first, which makes
 * availability changes ignored while on screen, then calls the callback's onAdClicked.
 */
package ad.rewarded;

import ad.callback.AdCallback;

public final class RewardedVideoOpenedRunnable implements Runnable {
    public final MobileNativeAd rewardedVideo;

    public RewardedVideoOpenedRunnable(MobileNativeAd rewardedVideo) {
        this.rewardedVideo = rewardedVideo;
    }

    @Override
    public final void run() {
        MobileNativeAd ad = rewardedVideo;

        ad.showing = true;
        AdCallback adCallback = ad.callback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }

    }
}
