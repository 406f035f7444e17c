/*
 * Starts casting when the player asks for it. A new Lebo dialog is stored on the player view, the
 * view's own cast callback is registered with the cast SDK's easy-cast listener, and the dialog is
 * shown with a dismiss listener. The cast is then logged with the video URL and the ad controls
 * are hidden.
 */
package app.episodes;

import com.orhanobut.logger.Logger;
import android.app.Dialog;
import android.content.Context;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.video.videoplayer.VideoPlayerView;

import app.download.callbacks.LogFormat;
import app.listeners.DialogDismissListener;
import dialogs.LeboDialog;
import media.CastCallback;

public final class CastStartListener implements CastCallback {
    public final VideoPlayerView playerView;
    public CastStartListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }
    @Override
    public void onCast() {
        Context context = playerView.getContext();
        // Each cast request replaces any earlier dialog held in leboDialog with a fresh one.
        playerView.leboDialog = new LeboDialog(context, 0, 2);
        VideoPlayerView.CastCallback castListener = playerView.new CastCallback();
        LelinkSourceSDK.getInstance().setEasyCastListener(castListener);
        Dialog dialog = playerView.leboDialog;
        if (dialog != null) dialog.setOnDismissListener(new DialogDismissListener(playerView));
        Dialog shownDialog = playerView.leboDialog;
        if (shownDialog != null) shownDialog.show();
        String message = LogFormat.format("\u4e50\u64ad -> onCast.....", playerView.videoUrl, "obj");
        Logger.e(message);
        playerView.hideAdControls();
    }
}
