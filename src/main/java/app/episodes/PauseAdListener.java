/*
 * Switches between progress tracking and the pause banner ad as playback state changes. When
 * playing starts, message 2 on the progress handler is restarted and any pause banner is removed.
 * When playback stops, a banner ad is requested for the hosting activity, and a new
 * PauseAdBannerListener decides on load whether to show it.
 */
package app.episodes;

import com.video.videoplayer.VideoPlayerView;

import java.lang.ref.WeakReference;

import app.callbacks.ContextUtils;
import ads.slot.BannerAdSlot1100000002;
import video.player.view.OnPlayStatusListener;

public final class PauseAdListener implements OnPlayStatusListener {
    public final VideoPlayerView playerView;
    public PauseAdListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }
    @Override
    public void onPlayStatusChanged(boolean playing) {
        if (playing) {
            VideoPlayerView.ProgressHandler handler = VideoPlayerView.progressHandlerOf(playerView);
            handler.removeMessages(2);
            WeakReference<VideoPlayerView> viewRef = handler.viewRef;
            VideoPlayerView view = viewRef == null ? null : viewRef.get();
            // Removing first keeps at most one message 2 queued; it is requeued only while the
            // view lives and has an ad config.
            if (view != null && view.adConfig != null) handler.sendEmptyMessage(2);
            BannerAdSlot1100000002.INSTANCE.removeAdView(playerView.binding.controller.getPauseAdRoot());
        } else {
            // Each pause makes a new request; a result that arrives after playback resumes is
            // removed by that listener.
            BannerAdSlot1100000002.INSTANCE.requestAd(ContextUtils.findActivity(playerView.getContext()), new PauseAdBannerListener(playerView));
        }
    }
}
