package app.episodes;

import com.video.videoplayer.VideoControllerView;
import com.video.videoplayer.VideoPlayerView;

import playback.PreparedCallback;

public final class PreparedListener implements PreparedCallback {
    public final VideoPlayerView playerView;

    public PreparedListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onPrepared() {
        VideoControllerView controllerView = playerView.binding.controllerView;
        // Controls refresh before updates start and before outside listeners run, so all see the
        // prepared state.
        controllerView.refreshControls();
        VideoControllerView.ProgressHandler handler = controllerView.handler;
        if (handler != null) handler.scheduleUpdates();
        VideoPlayerView.OnVideoPreparedListener listener = playerView.getOnVideoPreparedListener();
        if (listener != null) listener.onVideoPrepared();
        // The view's own prepared handling runs last.
        VideoPlayerView.handlePrepared(playerView);
    }
}
