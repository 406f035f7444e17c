/*
 * Click handler that closes the download screen's common dialog and then finishes the activity,
 * leaving the screen entirely.
 */
package app.listeners;

import android.view.View;

import com.video.VideoDownloadActivity;

public final class VideoDownloadCloseListener implements View.OnClickListener {
    public final VideoDownloadActivity activity;

    public VideoDownloadCloseListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoDownloadActivity activity = this.activity;
        // Dismissing before finish closes the dialog while its window still belongs to a live
        // activity.
        activity.dismissCommonDialog();
        activity.finish();
    }
}
