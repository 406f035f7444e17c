/*
 * Links ad events to the offline player screen. When ad availability changes, it shows the
 * registered interstitial ad, and when an ad is closed or reports a reward, it restarts the
 * activity's player. Every callback first checks that the activity is neither finishing nor
 * destroyed, so nothing touches the views of a screen that is going away.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import com.video.DownloadPlayerActivity;

import ad.callback.AdCallback;
import ad.loader.InterstitialAdLoader;
import ad.slot.AdSlotRegistry;
import ad.slot.AdSlots;

import java.util.Arrays;

public final class DownloadPlayerAdCallback extends AdCallback {
    public final DownloadPlayerActivity activity;

    public DownloadPlayerAdCallback(DownloadPlayerActivity downloadPlayerActivity) {
        this.activity = downloadPlayerActivity;
    }

    @Override // ad.callback.AdCallback
    public void onAdClosed() {
        DownloadPlayerActivity downloadPlayerActivity = this.activity;
        // Returning here avoids restarting a player whose activity is being torn down.
        if (downloadPlayerActivity.isFinishing() || downloadPlayerActivity.isDestroyed()) {
            return;
        }
        downloadPlayerActivity.getBinding().playerView.startPlay();
    }

    @Override // ad.callback.AdCallback
    public void onAdRewarded(int errorCode) {
        String message = kotlin.jvm.internal.Intrinsics.stringPlus("InterstitialAd -> showAd 插屏广告关闭 errorCode=", Integer.valueOf(errorCode));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "obj");
        String obj = message.toString();
        Object[] objArr = new Object[0];
        // The text goes to Logger as a format string with an empty argument array.
        Logger.d(obj, objArr);
        DownloadPlayerActivity downloadPlayerActivity = this.activity;
        if (downloadPlayerActivity.isFinishing() || downloadPlayerActivity.isDestroyed()) {
            return;
        }
        downloadPlayerActivity.getBinding().playerView.startPlay();
    }

    @Override // ad.callback.AdCallback
    public void onAdAvailabilityChanged(Object obj, int... tag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Arrays.copyOf(tag, tag.length), "tag");
        DownloadPlayerActivity downloadPlayerActivity = this.activity;
        if (downloadPlayerActivity.isFinishing() || downloadPlayerActivity.isDestroyed()) {
            return;
        }
        // The interstitial loader lives in the shared AdSlots registry. If none has been set, the
        // change is ignored and nothing is shown.
        AdSlotRegistry registry = AdSlots.registry;
        InterstitialAdLoader interstitialLoader = registry.interstitialLoader;
        if (interstitialLoader != null) {
            interstitialLoader.show(downloadPlayerActivity);
        }
    }
}
