/*
 * Pushes the clarity option reported by the player to the controller view, so the displayed
 * clarity follows whatever the player switched to.
 */
package app.episodes;

import com.video.videoplayer.VideoPlayerView;

import playerbase.ClarityChangeCallback;

public final class ClarityChangeListener implements ClarityChangeCallback {
    public final VideoPlayerView playerView;
    public ClarityChangeListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }
    @Override
    public void onClarityChanged(ClarityOption clarityOption) {
        playerView.binding.controller.setCurrentClarity(clarityOption);
    }
}
