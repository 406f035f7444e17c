/*
 * Reacts to a playback error. Progress messages are cleared, the controller shows its error state,
 * and the layout is reset with the loading indicator visible. Any error listener set on the player
 * view is notified last.
 */
package app.episodes;

import android.view.View;
import com.video.videoplayer.VideoPlayerView;

import playerbase.ErrorCallback;

public final class ErrorListener implements ErrorCallback {
    public final VideoPlayerView playerView;
    public ErrorListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }
    @Override
    public void onError() {
        // Clearing the progress handler first stops progress updates from running against the
        // failed playback.
        VideoPlayerView.progressHandlerOf(playerView).removeCallbacksAndMessages(null);
        playerView.binding.controller.onPlayError();
        // On error the replay button is hidden and loading is shown instead.
        playerView.binding.controller.binding.btnReplay.setVisibility(View.GONE);
        playerView.binding.controller.resetLayout();
        playerView.binding.controller.setLoadingVisible(true);
        VideoPlayerView.ErrorListener listener = playerView.getOnVideoErrorListener();
        if (listener != null) listener.onError();
    }
}
