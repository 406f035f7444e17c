/*
 * Reacts to a dialog closing for one of two owners, and which owner depends on the constructor
 * that ran. kind 0 holds a VideoDownloadActivity and kind 1 holds a VideoPlayerView. onDismiss
 * casts target back according to that kind.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.video.VideoDownloadActivity;
import com.video.videoplayer.VideoPlayerView;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DialogDismissListener(VideoDownloadActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public DialogDismissListener(VideoPlayerView target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface ignoredDialog) {
        switch (kind) {
            case 0:
                VideoDownloadActivity activity = (VideoDownloadActivity) target;
                // Dismissing the dialog finishes the download screen unless it is still loading,
                // so a dismissal during loading leaves the screen open.
                if (!activity.isLoading) {
                    activity.finish();
                }
                break;
            default:
                VideoPlayerView playerView = (VideoPlayerView) target;
                // leboDialog may be absent; when it is present, only its loading layout is hidden.
                if (playerView.leboDialog != null) {
                    playerView.leboDialog.getBinding().loadingLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
