/*
 * Runs on the UI thread when a rewarded video closes. It clears loaded and showing before calling
 * onAdClosed, so the callback already sees the video as neither ready nor on screen.
 */
package ad.rewarded;

import ad.callback.AdCallback;

public final class RewardedVideoClosedRunnable implements Runnable {
    public final MobileNativeAd rewardedVideo;

    public RewardedVideoClosedRunnable(MobileNativeAd rewardedVideo) {
        this.rewardedVideo = rewardedVideo;
    }

    @Override
    public final void run() {
        MobileNativeAd ad = rewardedVideo;
        ad.loaded = false;
        ad.showing = false;
        AdCallback adCallback = ad.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }
}
