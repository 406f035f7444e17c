/*
 * Forwards the player's retry request to the retry listener set on the player view, if any;
 * nothing else happens on retry.
 */
package app.episodes;

import com.video.videoplayer.VideoPlayerView;

import playerbase.RetryCallback;

public final class RetryListener implements RetryCallback {
    public final VideoPlayerView playerView;
    public RetryListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }
    @Override
    public void onRetry() {
        RetryCallback listener = playerView.getOnRetryListener();
        if (listener != null) listener.onRetry();
    }
}
