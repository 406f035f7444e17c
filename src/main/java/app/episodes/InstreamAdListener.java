/*
 * Callback for the in-stream buffering ad: completion and load failure both hide the buffer ad,
 * while a successful load is only logged.
 */
package app.episodes;

import android.util.Log;

import com.video.videoplayer.VideoPlayerView;

import ad.callback.AdCallback;
import app.callbacks.LogUtils;

public final class InstreamAdListener extends AdCallback {
    public final VideoPlayerView playerView;
    public InstreamAdListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }
    @Override
    public void onComplete() {
        VideoPlayerView.hideBufferAd(playerView);
    }
    @Override
    public void onSuccess(Object ad, int... tag) {
        Log.d("newAd", "instream -> onAdLoaded...");
    }
    @Override
    public void onFail(int arg) {
        // Failures are logged with their code under the same tag as the success message.
        LogUtils.logWithCode("instream -> onAdLoadFailed...", arg, "newAd");
        VideoPlayerView.hideBufferAd(playerView);
    }
}
