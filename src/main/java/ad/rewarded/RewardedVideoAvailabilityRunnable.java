package ad.rewarded;

import android.util.Log;
import ad.callback.AdCallback;

public final class RewardedVideoAvailabilityRunnable implements Runnable {
    public final boolean available;

    public final MobileNativeAd rewardedVideo;

    public RewardedVideoAvailabilityRunnable(boolean available, MobileNativeAd rewardedVideo) {
        this.available = available;
        this.rewardedVideo = rewardedVideo;
    }

    @Override
    public final void run() {
        // A change to unavailable is dropped as well. loaded is only ever set here, never cleared.
        boolean isAvailable = available;
        MobileNativeAd ad = rewardedVideo;
        // Availability changes while a video is on screen are ignored
        if (isAvailable && !ad.showing) {
            Log.e("wbAd", "is onRewardedVideoAvailabilityChanged -> " + isAvailable);
            ad.loaded = true;
            // The timeout is cancelled only when the ad becomes available while not showing.
            ad.cancelTimeout();
            AdCallback adCallback = ad.callback;
            if (adCallback != null) {
                adCallback.onAdAvailabilityChanged(isAvailable);
            }
        }

    }
}
