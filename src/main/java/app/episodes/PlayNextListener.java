/*
 * Passes the player's play-next event on to the listener registered on the player view; with none
 * registered the event is dropped.
 */
package app.episodes;

import com.video.videoplayer.VideoPlayerView;

import video.player.view.OnPlayNextListener;

public final class PlayNextListener implements OnPlayNextListener {
    public final VideoPlayerView playerView;
    public PlayNextListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }
    @Override
    public void onPlayNext() {
        OnPlayNextListener listener = playerView.getOnPlayNextListener();
        if (listener != null) listener.onPlayNext();
    }
}
