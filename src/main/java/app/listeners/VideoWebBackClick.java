/*
 * Click handler that only dismisses VideoWebActivity's confirm dialog, keeping the web screen
 * open.
 */
package app.listeners;

import android.view.View;

import com.video.VideoWebActivity;

public final class VideoWebBackClick
        implements View.OnClickListener {
    public final VideoWebActivity activity;

    @Override
    public final void onClick(View view) {
        activity.dismissConfirmDialog();
    }

    public VideoWebBackClick(VideoWebActivity activity) {
        this.activity = activity;
    }
}
