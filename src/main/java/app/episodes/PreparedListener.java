/*
 * Runs once the player is prepared. The controller layout is reset and its updates are scheduled,
 * the view's prepared listener is notified, and buffer ads are processed last.
 */
package app.episodes;

import com.video.videoplayer.VideoControllerView;
import com.video.videoplayer.VideoPlayerView;

import playerbase.PreparedCallback;

public final class PreparedListener implements PreparedCallback {
    public final VideoPlayerView playerView;

    public PreparedListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onPrepared() {
        VideoControllerView controllerView = playerView.binding.controller;
        controllerView.resetLayout();
        VideoControllerView.ControllerHandler handler = controllerView.controllerHandler;
        if (handler != null) handler.scheduleUpdates();
        VideoPlayerView.PreparedListener listener = playerView.getOnVideoPreparedListener();
        if (listener != null) listener.onPrepared();
        // Buffer ads are handled only after the outside listener has run and the controller is
        // already set up.
        VideoPlayerView.processBufferAds(playerView);
    }
}
