/*
 * Click handler that dismisses VideoWebActivity's confirm dialog, shows loading, and posts a
 * VideoWebRunnable on contentLayout to run on the main thread 1000 ms later.
 */
package app.listeners;

import android.view.View;

import com.video.VideoWebActivity;

public final class VideoWebDelayedClick
        implements View.OnClickListener {
    public final VideoWebActivity activity;

    @Override
    public final void onClick(View view) {
        activity.dismissConfirmDialog();
        activity.showLoading();
        activity.getBinding().contentLayout.postDelayed(new VideoWebRunnable(activity), 1000L);
    }

    public VideoWebDelayedClick(VideoWebActivity activity) {
        this.activity = activity;
    }
}
