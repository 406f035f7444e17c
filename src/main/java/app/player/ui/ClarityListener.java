/*
 * Keeps the controller view's displayed clarity in step with the player by passing each changed
 * clarity option straight to setCurrentClarity.
 */
package app.player.ui;

import com.video.videoplayer.VideoPlayerView;

import video.player.view.OnClarityChangedListener;

public final class ClarityListener implements OnClarityChangedListener {
    public final VideoPlayerView this$0;

    @Override
    public void onClarityChanged(final ClarityOption clarityOption) {
        this.this$0.binding.controllerView.setCurrentClarity(clarityOption);
    }

    public ClarityListener(final VideoPlayerView this$0) {
        super();
        this.this$0 = this$0;
    }
}
