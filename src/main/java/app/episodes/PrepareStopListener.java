package app.episodes;

import com.video.videoplayer.VideoControllerView;
import com.video.videoplayer.VideoPlayerView;

import playback.CompleteListener;

/**
 * Handles the end of playback: reports the position, stops queued work, then shows replay unless
 * an outside listener takes over.
 */
public final class PrepareStopListener implements CompleteListener {
    public final VideoPlayerView playerView;
    public PrepareStopListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }
    @Override
    public void onPrepareStop() {
        // Read before any handler work is cleared, so the listener gets the final position.
        long currentPosition = playerView.binding.videoView.getCurrentPosition();
        VideoPlayerView.OnVideoPrepareStopListener stopListener = playerView.getOnVideoPrepareStopListener();
        if (stopListener != null) stopListener.onVideoPrepareStop(currentPosition);
        VideoPlayerView.getPlayHandler(playerView).removeCallbacksAndMessages(null);
        VideoPlayerView.getPlayHandler(playerView).removeMessages(2);
        // A complete listener that handles the completion itself suppresses the default controls
        if (playerView.getOnVideoCompleteListener() != null) {
            VideoPlayerView.OnVideoCompleteListener completeListener = playerView.getOnVideoCompleteListener();
            if (completeListener == null || completeListener.onVideoComplete()) return;
        }
        VideoControllerView controllerView = playerView.binding.controllerView;
        // 0 is View.VISIBLE: after completion, the replay button is offered.
        controllerView.onPlayComplete();
        controllerView.binding.replayView.setVisibility(0);
    }
}
