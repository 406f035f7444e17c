package app.player.ui;

import android.view.View;
import com.video.videoplayer.VideoPlayerView;

import video.player.view.OnErrorListener;

public final class ErrorListener implements OnErrorListener {
    public final VideoPlayerView this$0;

    @Override
    public void onError() {
        final VideoPlayerView this_ = this.this$0;
        final VideoPlayerView.ProgressHandler progressHandlerOf = VideoPlayerView.progressHandlerOf(this_);
        // On error, progress work stops and the controller returns to a loading state: controls
        // reset, complete view hidden, bottom bar hidden, loading shown, then the
        // outer listener is told.
        progressHandlerOf.removeCallbacksAndMessages(null);
        this_.binding.controller.onPlayError();
        this_.binding.controller.binding.btnReplay.setVisibility(View.GONE);
        this_.binding.controller.resetLayout();
        this_.binding.controller.setLoadingVisible(true);
        final VideoPlayerView.ErrorListener onVideoErrorListener = this_.getOnVideoErrorListener();
        if (onVideoErrorListener != null) {
            onVideoErrorListener.onError();
        }
    }

    public ErrorListener(final VideoPlayerView this$0) {
        super();
        this.this$0 = this$0;
    }
}
