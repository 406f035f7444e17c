/*
 * Relays buffering changes from the player. The controller's loading indicator is shown while
 * buffering and hidden afterwards, and the same flag is then passed to the player view's own
 * buffering listener when one is set.
 */
package app.player.ui;

import com.video.videoplayer.VideoPlayerView;

import video.player.view.OnBufferingListener;

public final class BufferingListener implements OnBufferingListener {
    public final VideoPlayerView this$0;

    @Override
    public void onBufferingChanged(final boolean b) {
        final VideoPlayerView this_ = this.this$0;
        this_.binding.controller.setLoadingVisible(b);
        final VideoPlayerView.BufferingListener onBufferingListener = this_.getOnBufferingListener();
        if (onBufferingListener != null) {
            onBufferingListener.onBuffering(b);
        }
    }

    public BufferingListener(final VideoPlayerView this$0) {
        super();
        this.this$0 = this$0;
    }
}
