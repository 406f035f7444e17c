/*
 * Ad callback for the banner slot on the video detail screen. When the ad closes or grants a
 * reward, the banner container is emptied and hidden. When availability changes, the container is
 * made visible and FeedAdSlot's loader renders into it.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.video.VideoDetailActivity;

import java.util.Arrays;

import ad.callback.AdCallback;
import ad.slot.FeedAdSlot;
import app.ads.ui.AdController;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailAdListener extends AdCallback {
    public final VideoDetailActivity activity;

    public VideoDetailAdListener(VideoDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        VideoDetailActivity activity = this.activity;
        VideoDetailActivity.Companion companion = VideoDetailActivity.Companion;
        // Close and reward clear the container the same way, so after either one the slot holds no
        // ad views and takes no layout space.
        activity.getBinding().bannerAdView.removeAllViews();
        this.activity.getBinding().bannerAdView.setVisibility(View.GONE);
    }

    @Override
    public void onAdRewarded(int adType) {
        VideoDetailActivity activity = this.activity;
        VideoDetailActivity.Companion companion = VideoDetailActivity.Companion;
        activity.getBinding().bannerAdView.removeAllViews();
        this.activity.getBinding().bannerAdView.setVisibility(View.GONE);
    }

    @Override
    public void onAdAvailabilityChanged(Object availability, int... tag) {
        // The tag array is only null-checked, and neither it nor availability affects what is
        // shown.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(Arrays.copyOf(tag, tag.length), "tag");
        // A callback that arrives after the screen started closing is ignored.
        if (activity.isFinishingOrDestroyed()) return;
        activity.getBinding().bannerAdView.setVisibility(View.VISIBLE);
        RelativeLayout adContainer = activity.getBinding().bannerAdView;
        AdController adController = FeedAdSlot.INSTANCE.adLoader;
        // When FeedAdSlot has no loader yet, nothing is rendered, even though the container was
        // already made visible above.
        if (adController != null) adController.renderAd(adContainer, 6);
    }
}
