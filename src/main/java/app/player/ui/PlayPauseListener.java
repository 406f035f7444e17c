/*
 * Reacts to play-state changes. On play, it removes progress message 2, re-sends it only while the
 * player still has ad info, and clears the pause ad. On pause, it requests an ad whose result
 * PauseAdRefresher places.
 */
package app.player.ui;

import java.lang.ref.WeakReference;

import com.video.videoplayer.VideoPlayerView;

import ad.slot.DrawAdSlot;
import app.misc.ActivityUtils;
import video.player.view.OnPlayStatusListener;

public final class PlayPauseListener implements OnPlayStatusListener {
    public final VideoPlayerView this$0;

    @Override
    public void onPlayStatusChanged(final boolean b) {
        final VideoPlayerView this_ = this.this$0;
        if (b) {
            final VideoPlayerView.ProgressHandler progressHandler = VideoPlayerView.progressHandlerOf(this_);
            progressHandler.removeMessages(2);
            // The handler holds the player weakly, so a missing or cleared reference skips the
            // re-send.
            final WeakReference<VideoPlayerView> playerRef = progressHandler.playerRef;
            final VideoPlayerView referent = (playerRef != null) ? playerRef.get() : null;
            if (referent != null) {
                if (referent.adInfo != null) {
                    progressHandler.sendEmptyMessage(2);
                }
            }
            DrawAdSlot.INSTANCE.clearContainer(this_.binding.controllerView.getPauseAdRoot());
        }
        else {
            // PauseAdRefresher checks the playing state again on load, so a resume before the ad
            // arrives clears the container instead of rendering.
            DrawAdSlot.INSTANCE.requestAd(ActivityUtils.getActivity(this_.getContext()), new PauseAdRefresher(this_));
        }
    }

    public PlayPauseListener(final VideoPlayerView this$0) {
        super();
        this.this$0 = this$0;
    }
}
