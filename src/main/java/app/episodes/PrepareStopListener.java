/*
 * Handles playback completion. The current position is reported to the prepare-stop listener and
 * all progress-handler messages are cleared. Unless a complete listener takes over, the controller
 * then refreshes its controls and shows the replay button.
 */
package app.episodes;

import android.view.View;
import com.video.videoplayer.VideoControllerView;
import com.video.videoplayer.VideoPlayerView;

import playerbase.CompleteListener;

public final class PrepareStopListener implements CompleteListener {
    public final VideoPlayerView playerView;
    public PrepareStopListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }
    @Override
    public void onComplete() {
        // The position is read before the handlers are cleared and is passed to onPrepareStop as a
        // long.
        long currentPosition = playerView.binding.playerView.getCurrentPosition();
        VideoPlayerView.PrepareStopListener stopListener = playerView.getOnVideoPrepareStopListener();
        if (stopListener != null) stopListener.onPrepareStop(currentPosition);
        VideoPlayerView.progressHandlerOf(playerView).removeCallbacksAndMessages(null);
        VideoPlayerView.progressHandlerOf(playerView).removeMessages(2);
        // A complete listener that handles the completion itself suppresses the default controls
        if (playerView.getOnVideoCompleteListener() != null) {
            VideoPlayerView.VideoCompleteListener completeListener = playerView.getOnVideoCompleteListener();
            // onVideoComplete returning false falls through to the default replay controls;
            // returning true skips them.
            if (completeListener == null || completeListener.onVideoComplete()) return;
        }
        VideoControllerView controllerView = playerView.binding.controller;
        // After completion, the replay button is offered.
        controllerView.updateControlsVisibility();
        controllerView.binding.btnReplay.setVisibility(View.VISIBLE);
    }
}
