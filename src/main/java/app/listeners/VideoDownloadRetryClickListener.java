/*
 * Retry click handler for the video download screen. It closes the common dialog, shows the
 * loading view, and posts a VideoDownloadRefreshRunnable on that view to run one second later.
 */
package app.listeners;

import android.view.View;

import com.video.VideoDownloadActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDownloadRetryClickListener implements View.OnClickListener {
    public final VideoDownloadActivity activity;

    public VideoDownloadRetryClickListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoDownloadActivity videoDownloadActivity = this.activity;
        int i = VideoDownloadActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(videoDownloadActivity, "this$0");
        videoDownloadActivity.dismissCommonDialog();
        videoDownloadActivity.getBinding().loadingView.showLoading();
        // The dismissal and the loading state take effect at once, while the refresh waits a fixed
        // 1000 ms on the loading view's message queue.
        videoDownloadActivity.getBinding().loadingView.postDelayed(new VideoDownloadRefreshRunnable(videoDownloadActivity), 1000L);
    }
}
