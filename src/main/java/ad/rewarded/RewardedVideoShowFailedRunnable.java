/*
 * Handles a failed rewarded-video display on the UI thread. Both loaded and showing are cleared
 * before anything else, so the callback sees neither flag set. The SDK error becomes an integer
 * code, which goes to loadAd with the ad info. The timeout is then cancelled and the same code is
 * reported through onAdRewarded.
 */
package ad.rewarded;

import android.util.Log;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class RewardedVideoShowFailedRunnable implements Runnable {
    public final MobileNativeAd rewardedVideo;

    public final IronSourceError error;

    public final AdInfo adInfo;

    public RewardedVideoShowFailedRunnable(MobileNativeAd rewardedVideo, IronSourceError error, AdInfo adInfo) {
        this.rewardedVideo = rewardedVideo;
        this.error = error;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        MobileNativeAd ad = rewardedVideo;
        IronSourceError showError = this.error;
        AdInfo info = adInfo;
        ad.loaded = false;
        ad.showing = false;
        // -9999 is used when no error object arrives; otherwise the SDK code passes through, e.g.
        // 2 reaches loadAd and onAdRewarded as 2.
        int errorCode = showError == null ? -9999 : showError.getErrorCode();
        Log.e("wbAd", "is onRewardedVideoAdShowFailed -> error=" + (showError == null ? null : showError.getErrorMessage()));
        ad.loadAd(info, errorCode);
        ad.cancelTimeout();
        AdCallback adCallback = ad.callback;
        if (adCallback != null) {
            adCallback.onAdRewarded(errorCode);
        }

    }
}
