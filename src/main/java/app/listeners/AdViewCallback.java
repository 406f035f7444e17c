package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.video.VideoDetailActivity;

import pb.BaseSplashAd;
import ub.AdCallback;
import ads.slot.AdSlotBase;
import ads.slot.AdSlots;

/**
 * Shows or clears the detail screen's banner container in response to ad callbacks.
 */
public final class AdViewCallback extends AdCallback {
    public final VideoDetailActivity activity;

    public AdViewCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdError(int code) {
        // Error and close both empty and hide the container, so no blank space is left.
        activity.getBinding().bannerAdView.removeAllViews();
        activity.getBinding().bannerAdView.setVisibility(View.GONE);
    }

    @Override
    public void onAdClose() {
        activity.getBinding().bannerAdView.removeAllViews();
        activity.getBinding().bannerAdView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoad(Object target, int... tag) {
        // A load can arrive after the screen has ended. The views are then left alone.
        if (activity.isFinishingOrDestroyed()) return;
        activity.getBinding().bannerAdView.setVisibility(View.VISIBLE);
        AdSlotBase adSlot = AdSlots.detailBanner;
        RelativeLayout container = activity.getBinding().bannerAdView;
        BaseSplashAd ad = adSlot.ad;
        // With no ad in the slot, the container is still made visible, but empty.
        if (ad != null) {
            ad.attach(container, 6);
        }
    }
}
