package app.episodes;

import com.video.videoplayer.VideoPlayerView;

import playback.ErrorCallback;

public final class ErrorListener implements ErrorCallback {
    public final VideoPlayerView playerView;
    public ErrorListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }
    @Override
    public void onError() {
        // Queued play-handler work stops before the error display is built.
        VideoPlayerView.getPlayHandler(playerView).removeCallbacksAndMessages(null);
        playerView.binding.controllerView.onPlayError();
        // 8 is View.GONE: on error the replay button is hidden and loading is shown instead.
        playerView.binding.controllerView.binding.replayView.setVisibility(8);
        playerView.binding.controllerView.refreshControls();
        playerView.binding.controllerView.showLoading(true);
        VideoPlayerView.OnVideoErrorListener listener = playerView.getOnVideoErrorListener();
        // The outside listener is told last.
        if (listener != null) listener.onVideoError();
    }
}
