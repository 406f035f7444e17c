/*
 * Forwards the player's play-next event to the listener stored on the player view. When no
 * listener is set, the event is simply dropped.
 */
package app.player.ui;

import com.video.videoplayer.VideoPlayerView;

import video.player.view.OnPlayNextListener;

public final class PlayNextListener implements OnPlayNextListener {
    public final VideoPlayerView this$0;

    @Override
    public void onPlayNext() {
        final VideoPlayerView this_ = this.this$0;
        final OnPlayNextListener onPlayNextListener = this_.getOnPlayNextListener();
        if (onPlayNextListener != null) {
            onPlayNextListener.onPlayNext();
        }
    }

    public PlayNextListener(final VideoPlayerView this$0) {
        super();
        this.this$0 = this$0;
    }
}
