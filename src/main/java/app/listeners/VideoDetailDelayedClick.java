/*
 * Click handler that dismisses VideoDetailActivity's common dialog, shows loading, and one second
 * later runs a VideoDetailDelayedTask with argument 0.
 */
package app.listeners;

import android.view.View;

import com.video.VideoDetailActivity;

public final class VideoDetailDelayedClick
        implements View.OnClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onClick(View view) {
        activity.dismissCommonDialog();
        activity.showLoading();
        // Posting on scrollVideo runs the task on the main thread after 1000 ms.
        activity.getBinding().scrollVideo.postDelayed(new VideoDetailDelayedTask(activity, 0), 1000L);
    }

    public VideoDetailDelayedClick(VideoDetailActivity activity) {
        this.activity = activity;
    }
}
