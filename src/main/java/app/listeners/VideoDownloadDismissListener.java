package app.listeners;

import android.content.DialogInterface;

import com.video.VideoDownloadActivity;

public final class VideoDownloadDismissListener implements DialogInterface.OnDismissListener {
    public final VideoDownloadActivity activity;

    public VideoDownloadDismissListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    /**
     * Dismissing the dialog while isLoading is false finishes the whole download screen.
     * After a pick, the screen stays open.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        VideoDownloadActivity activity = this.activity;
        if (!activity.isLoading) {
            activity.finish();
        }
    }
}
