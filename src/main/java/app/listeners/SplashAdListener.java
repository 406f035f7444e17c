/*
 * Reacts to splash ad events for SplashActivity. Each of the three callbacks first checks whether
 * the activity is finishing or destroyed. If it is, the callback resets the shared SplashAdSlot
 * with false instead of touching the screen. Closing or rewarding moves on to the next screen. A
 * change in ad availability hides the loading view and renders the slot's ad into the adRoot
 * container.
 */
package app.listeners;

import android.util.Log;

import androidx.appcompat.widget.LinearLayoutCompat;

import ad.callback.AdCallback;
import ad.slot.BaseAdLoader;
import ad.slot.SplashAdSlot;
import app.ads.ui.AdController;
import com.video.SplashActivity;

/**
 * 开屏广告回调监听
 */
public final class SplashAdListener
        extends AdCallback {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        if (activity.isFinishingOrDestroyed()) {
            SplashAdSlot.INSTANCE.reset(false);
        } else {
            // openNextScreen is reached only while the activity is alive; a dead activity only
            // gets the slot reset.
            activity.openNextScreen();
        }
    }

    @Override
    public void onAdRewarded(int i) {
        if (activity.isFinishingOrDestroyed()) {
            SplashAdSlot.INSTANCE.reset(false);
        } else {
            Log.d("wbAd", "splash -> onAdLoadFailed...");
            activity.openNextScreen();
        }
    }

    @Override
    public void onAdAvailabilityChanged(Object ad, int... tag) {
        if (activity.isFinishingOrDestroyed()) {
            SplashAdSlot.INSTANCE.reset(false);
            return;
        }
        Log.d("wbAd", "splash -> onAdLoaded...");
        activity.getBinding().splashLoadingView.hideAll();
        activity.getBinding().adRoot.setBackgroundColor(-1);
        BaseAdLoader loader = SplashAdSlot.INSTANCE;
        LinearLayoutCompat container = activity.getBinding().adRoot;
        AdController adController = loader.adLoader;
        // If the loader holds no controller, nothing is rendered and adRoot stays empty with its
        // new background.
        if (adController != null) {
            adController.renderAd(container, 7);
        }
    }
}
