/*
 * An ad callback for the player's in-stream ad. Closing the ad or failing to load it hides the
 * buffer ad on the player view, and a load failure is logged with its code. A successful load is
 * only logged.
 */
package app.player.ui;

import android.util.Log;

import com.video.videoplayer.VideoPlayerView;

import ad.callback.AdCallback;

public final class InStreamAdListener extends AdCallback {
    public final VideoPlayerView this$0;

    @Override
    public void onAdClosed() {
        VideoPlayerView.hideBufferAd(this.this$0);
    }

    @Override
    public void onAdLoadFailed(final int i) {
        Log.d("newAd", "instream -> onAdLoadFailed..." + i);
        VideoPlayerView.hideBufferAd(this.this$0);
    }

    @Override
    public void onAdLoaded(final Object o, final int... tag) {
        Log.d("newAd", "instream -> onAdLoaded...");
    }

    public InStreamAdListener(final VideoPlayerView this$0) {
        super();
        this.this$0 = this$0;
    }
}
