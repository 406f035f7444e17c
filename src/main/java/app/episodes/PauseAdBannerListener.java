/*
 * Shows or discards the pause banner ad once it loads. If the player is playing again by then, the
 * ad view is removed from the controller's pause-ad root; otherwise the slot's loader shows the ad
 * in that root. Completion always removes the ad view.
 */
package app.episodes;

import android.view.ViewGroup;

import com.video.videoplayer.VideoPlayerView;

import ad.callback.AdCallback;
import pb.BaseSplashAd;
import ads.slot.AdSlotBase;
import ads.slot.BannerAdSlot1100000002;

public final class PauseAdBannerListener extends AdCallback {
    public final VideoPlayerView playerView;
    public PauseAdBannerListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }
    @Override
    public void onSuccess(Object ad, int... tag) {
        // With no context, the callback returns without showing or removing anything.
        if (playerView.getContext() == null) return;
        if (playerView.binding.playerView.isPlaying()) {
            // Playback resumed while the ad was loading
            BannerAdSlot1100000002.INSTANCE.removeAdView(playerView.binding.controller.getPauseAdRoot());
        } else {
            AdSlotBase adSlot = BannerAdSlot1100000002.INSTANCE;
            ViewGroup pauseAdRoot = playerView.binding.controller.getPauseAdRoot();
            BaseSplashAd loadedAd = adSlot.loader;
            if (loadedAd != null) loadedAd.onAdShown(pauseAdRoot, 8);
        }
    }
    @Override
    public void onComplete() {
        BannerAdSlot1100000002.INSTANCE.removeAdView(playerView.binding.controller.getPauseAdRoot());
    }
}
