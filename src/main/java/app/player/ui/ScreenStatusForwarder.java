/*
 * Passes screen status changes from the media layer to the screen-status listener stored on the
 * player view, forwarding the flag unchanged. When no listener is set, the change is dropped and
 * nothing else happens.
 */
package app.player.ui;

import com.video.videoplayer.VideoPlayerView;

import media.OnScreenStatusListener;

public final class ScreenStatusForwarder implements OnScreenStatusListener {
    public final VideoPlayerView this$0;

    @Override
    public final void onScreenStatusChanged(final boolean b) {
        final VideoPlayerView this_$ = this.this$0;

        final OnScreenStatusListener onScreenStatusChangedListener = this_$.getOnScreenStatusChangedListener();
        if (onScreenStatusChangedListener != null) {
            onScreenStatusChangedListener.onScreenStatusChanged(b);
        }
    }

    public ScreenStatusForwarder(final VideoPlayerView this$0) {
        super();
        this.this$0 = this$0;
    }
}
