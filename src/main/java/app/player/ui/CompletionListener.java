/*
 * Runs when playback ends. The end position goes to the prepare-stop listener, and all pending
 * progress-handler work is dropped. Then either an outer completion listener takes over, or the
 * controller refreshes its controls and shows the replay button.
 */
package app.player.ui;

import android.view.View;
import com.video.videoplayer.VideoControllerView;
import com.video.videoplayer.VideoPlayerView;

import video.player.view.OnCompleteListener;

public final class CompletionListener implements OnCompleteListener {
    public final VideoPlayerView this$0;

    @Override
    public void onComplete() {
        final VideoPlayerView this_ = this.this$0;
        // The position is read from the player view at completion and passed unchanged to
        // onPrepareStop.
        final long currentPosition = this_.binding.playerView.getCurrentPosition();
        final VideoPlayerView.PrepareStopListener onVideoPrepareStopListener = this_.getOnVideoPrepareStopListener();
        if (onVideoPrepareStopListener != null) {
            onVideoPrepareStopListener.onPrepareStop(currentPosition);
        }
        final VideoPlayerView.ProgressHandler progressHandlerOf = VideoPlayerView.progressHandlerOf(this_);
        // Passing null removes every pending callback and message on this handler.
        progressHandlerOf.removeCallbacksAndMessages(null);
        final VideoPlayerView.ProgressHandler progressHandlerOf2 = VideoPlayerView.progressHandlerOf(this_);
        progressHandlerOf2.removeMessages(2);
        // a listener that handles completion itself suppresses the default controls
        if (this_.getOnVideoCompleteListener() != null) {
            final VideoPlayerView.VideoCompleteListener onVideoCompleteListener = this_.getOnVideoCompleteListener();
            // A return of true from onVideoComplete ends handling here. A return of false falls
            // through to the default controls below.
            if (onVideoCompleteListener == null || onVideoCompleteListener.onVideoComplete()) {
                return;
            }
        }
        final VideoControllerView videoControllerView = this_.binding.controller;
        // The controls are refreshed first, and the replay button is then forced visible on top of
        // that layout.
        videoControllerView.updateControlsVisibility();
        // The complete view is shown together with the controls.
        videoControllerView.binding.btnReplay.setVisibility(View.VISIBLE);
    }

    public CompletionListener(final VideoPlayerView this$0) {
        super();
        this.this$0 = this$0;
    }
}
