/*
 * Runs one ad lifecycle callback for a DownloadService, chosen by an integer kind fixed at
 * construction. Kind 0 reports a close and then tears the ad down with cancelTimers. Kind 1
 * reports a click, kind 2 reports a reward of 10, and any other value marks the ad rewarded before
 * reporting it opened. Each path skips the callback when the ad has no listener.
 */
package ads.provider;

import android.util.Log;

import pb.BaseSplashAd;
import ad.callback.AdCallback;

public final class AdCallbackTask implements Runnable {
    public final int kind;
    public final DownloadService ad;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                DownloadService nativeAd2 = this.ad;
                AdCallback adCallback = nativeAd2.listener;
                if (adCallback != null) {
                    adCallback.onClosed();
                }
                Log.e("iron广告", "is 移除listner...");
                nativeAd2.cancelTimers();
                return;
            case 1:
                // Cases 1 and 2 read the same ad field through its BaseSplashAd type; only
                // listener is used there.
                BaseSplashAd nativeAd3 = this.ad;
                AdCallback adCallback2 = nativeAd3.listener;
                if (adCallback2 != null) {
                    adCallback2.onClicked();
                    return;
                }
                return;
            case 2:
                BaseSplashAd nativeAd4 = this.ad;
                Log.e("wbAd", "is -> onRewardedVideoAdRewarded -> ");
                AdCallback adCallback3 = nativeAd4.listener;
                if (adCallback3 != null) {
                    adCallback3.onReward(10);
                    return;
                }
                return;
            default:
                DownloadService nativeAd5 = this.ad;
                // rewarded is set before onOpened, so the flag is already true if the listener
                // reads it, and it is set even when no listener exists.
                nativeAd5.rewarded = true;
                AdCallback adCallback4 = nativeAd5.listener;
                if (adCallback4 != null) {
                    adCallback4.onOpened();
                    return;
                }
                return;
        }
    }

    /**
     * Any kind is accepted; values other than 0, 1 and 2 fall to the default branch in run, and
     * every branch stores the same ad.
     */
    public AdCallbackTask(DownloadService nativeAd2, int i) {
        this.kind = i;
        switch (i) {
            case 2:
                this.ad = nativeAd2;
                return;
            default:
                this.ad = nativeAd2;
                return;
        }
    }
}
