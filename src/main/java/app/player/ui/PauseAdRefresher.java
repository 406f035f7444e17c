/*
 * An ad callback that places or removes the pause ad when a request finishes. If the player is
 * playing, the pause-ad container is cleared; otherwise the shared loader's ad controller renders
 * into it. Closing the ad clears the container.
 */
package app.player.ui;

import android.view.ViewGroup;

import com.video.videoplayer.VideoPlayerView;

import ad.callback.AdCallback;
import ad.slot.BaseAdLoader;
import ad.slot.DrawAdSlot;
import app.ads.ui.AdController;

public final class PauseAdRefresher extends AdCallback {
    public final VideoPlayerView this$0;

    @Override
    public void onAdLoaded(final Object o, final int... tag) {
        // With a null context, the result is dropped without touching the container.
        if (this.this$0.getContext() == null) {
            return;
        }
        // the pause ad is only shown while playback is paused
        if (this.this$0.binding.videoView.isPlaying()) {
            DrawAdSlot.INSTANCE.clearContainer(this.this$0.binding.controllerView.getPauseAdRoot());
        }
        else {
            final BaseAdLoader adLoader = DrawAdSlot.INSTANCE;
            final ViewGroup pauseAdRoot = this.this$0.binding.controllerView.getPauseAdRoot();
            final AdController adController = adLoader.adController;
            // With no controller on the loader, nothing is rendered and the container is left as
            // it was.
            if (adController != null) {
                adController.renderAd(pauseAdRoot, 8);
            }
        }
    }

    @Override
    public void onAdClosed() {
        DrawAdSlot.INSTANCE.clearContainer(this.this$0.binding.controllerView.getPauseAdRoot());
    }

    public PauseAdRefresher(final VideoPlayerView this$0) {
        super();
        this.this$0 = this$0;
    }
}
