/*
 * Shows or clears the video detail screen's banner ad area as ad callbacks arrive. A failure and a
 * completion both empty bannerAdView and hide it. A success makes the container visible and gives
 * it to the loader held by the AdSlot1100000011 slot.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.video.VideoDetailActivity;

import pb.BaseSplashAd;
import ad.callback.AdCallback;
import ads.slot.AdSlotBase;
import ads.slot.AdSlot1100000011;

public final class AdViewCallback extends AdCallback {
    public final VideoDetailActivity activity;

    public AdViewCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int code) {
        activity.getBinding().bannerAdView.removeAllViews();
        activity.getBinding().bannerAdView.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
        activity.getBinding().bannerAdView.removeAllViews();
        activity.getBinding().bannerAdView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object target, int... tag) {
        // Only the success path checks whether the screen is closing, so a late success never
        // shows the banner on a screen that is going away.
        if (activity.isFinishingOrDestroyed()) return;
        activity.getBinding().bannerAdView.setVisibility(View.VISIBLE);
        AdSlotBase adSlot = AdSlot1100000011.INSTANCE;
        RelativeLayout container = activity.getBinding().bannerAdView;
        BaseSplashAd ad = adSlot.loader;
        // With no loader in the slot, the container stays visible but nothing is placed in it; the
        // 6 is passed through unchanged.
        if (ad != null) {
            ad.onAdShown(container, 6);
        }
    }
}
