/*
 * Splash ad callback for SplashActivity: completion and failure both move on to the next screen,
 * and success hides the loading view and shows the loaded ad in the adRoot container. Every
 * callback first checks whether the activity is finishing or destroyed and, if so, releases
 * AdSlot1100000000 instead of touching the UI.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.video.SplashActivity;
import pb.BaseSplashAd;
import ads.slot.AdSlot1100000000;
import ads.slot.AdSlotBase;
import ad.callback.AdCallback;

import java.util.Arrays;

/**
 * Callback handling splash advertisement events.
 */
public final class SplashAdCallback extends AdCallback {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public void onComplete() {
        SplashActivity activity = this.activity;
        if (activity.isFinishingOrDestroyed()) {
            AdSlotBase.releaseDefault(AdSlot1100000000.INSTANCE, false, 1, null);
            return;
        }
        // Navigation waits for the ad to finish.
        activity.openNextScreen();
    }

    @Override
    public void onFail(int adLoadFailedNum) {
        SplashActivity activity = this.activity;
        if (activity.isFinishingOrDestroyed()) {
            AdSlotBase.releaseDefault(AdSlot1100000000.INSTANCE, false, 1, null);
            return;
        }
        Log.d("wbAd", "splash -> onAdLoadFailed...");
        // A failed load proceeds at once, so the splash never waits on an ad that will not show.
        activity.openNextScreen();
    }

    @Override
    public void onSuccess(Object adView, int... eventCodes) {
        Intrinsics.checkNotNullParameter(eventCodes, "tag");
        Intrinsics.checkNotNullParameter(Arrays.copyOf(eventCodes, eventCodes.length), "tag");
        SplashActivity activity = this.activity;
        if (activity.isFinishingOrDestroyed()) {
            AdSlotBase.releaseDefault(AdSlot1100000000.INSTANCE, false, 1, null);
            return;
        }
        Log.d("wbAd", "splash -> onAdLoaded...");
        activity.getBinding().splashLoadingView.hideAll();
        // -1 is the ARGB int for opaque white.
        activity.getBinding().adRoot.setBackgroundColor(-1);
        AdSlotBase adSlot = AdSlot1100000000.INSTANCE;
        LinearLayoutCompat linearLayoutCompat = activity.getBinding().adRoot;
        BaseSplashAd ad = adSlot.loader;
        // With no loader in the slot the ad view is not shown.
        if (ad != null) {
            ad.onAdShown(linearLayoutCompat, 7);
        }
    }

}
