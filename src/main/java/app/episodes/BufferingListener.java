/*
 * Relays player buffering changes to the view: the controller's loading indicator mirrors the
 * buffering flag, then any buffering listener registered on the player view is told the same flag.
 */
package app.episodes;

import com.video.videoplayer.VideoPlayerView;

import playerbase.BufferingCallback;

public final class BufferingListener implements BufferingCallback {
    public final VideoPlayerView playerView;
    public BufferingListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }
    @Override
    public void onBuffering(boolean buffering) {
        playerView.binding.controller.setLoadingVisible(buffering);
        VideoPlayerView.BufferingListener listener = playerView.getOnBufferingListener();
        if (listener != null) listener.onBuffering(buffering);
    }
}
