/*
 * Click handler that closes the web video screen's confirm dialog, shows loading and schedules a
 * reload.
 */
package app.listeners;

import android.view.View;

import com.video.VideoWebActivity;

public final class VideoWebRefreshListener implements View.OnClickListener {
    public final VideoWebActivity activity;

    public VideoWebRefreshListener(VideoWebActivity videoWebActivity) {
        this.activity = videoWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoWebActivity activity = this.activity;
        activity.dismissConfirmDialog();
        activity.showLoading();
        // VideoWebReloadRunnable is posted on the web view with a 1000 ms delay, so it runs on the
        // UI thread about a second later.
        activity.getBinding().webView.postDelayed(new VideoWebReloadRunnable(activity), 1000L);
    }
}
