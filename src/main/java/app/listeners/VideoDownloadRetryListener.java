/*
 * Click handler that retries a download screen step for a fixed index. It closes the confirm
 * dialog, shows loading and schedules VideoDownloadRetryRunnable.
 */
package app.listeners;

import android.view.View;

import com.video.VideoDownloadActivity;

public final class VideoDownloadRetryListener implements View.OnClickListener {
    public final VideoDownloadActivity activity;
    public final int index;

    public VideoDownloadRetryListener(VideoDownloadActivity videoDownloadActivity, int index) {
        this.activity = videoDownloadActivity;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoDownloadActivity activity = this.activity;
        int index = this.index;
        activity.dismissConfirmDialog();
        activity.showLoading();
        // The runnable is posted on contentLayout with a 1000 ms delay, so it runs on the UI
        // thread about a second after loading appears.
        activity.getBinding().contentLayout.postDelayed(new VideoDownloadRetryRunnable(activity, index), 1000L);
    }
}
