/*
 * Runs once the media is ready. The controller layout is reset and its handler starts scheduled
 * updates. The outer prepared listener is then notified, and the player view processes buffer ads
 * last.
 */
package app.player.ui;

import com.video.videoplayer.VideoControllerView;
import com.video.videoplayer.VideoPlayerView;

import video.player.view.OnPreparedListener;

public final class PreparedListener implements OnPreparedListener {
    public final VideoPlayerView this$0;

    @Override
    public void onPrepared() {
        final VideoPlayerView this_ = this.this$0;
        final VideoControllerView videoControllerView = this_.binding.controller;
        videoControllerView.resetLayout();
        final VideoControllerView.ControllerHandler controllerHandler = videoControllerView.controllerHandler;
        // With no handler yet, updates are not scheduled, but the outer listener and the buffer-ad
        // step still run.
        if (controllerHandler != null) {
            controllerHandler.scheduleUpdates();
        }
        final VideoPlayerView.PreparedListener onVideoPreparedListener = this_.getOnVideoPreparedListener();
        if (onVideoPreparedListener != null) {
            onVideoPreparedListener.onPrepared();
        }
        VideoPlayerView.processBufferAds(this_);
    }

    public PreparedListener(final VideoPlayerView this$0) {
        super();
        this.this$0 = this$0;
    }
}
