/*
 * Click handler that only dismisses VideoDetailActivity's common dialog; the activity itself stays
 * open.
 */
package app.listeners;

import android.view.View;

import com.video.VideoDetailActivity;

public final class VideoDetailBackClick
        implements View.OnClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onClick(View view) {
        activity.dismissCommonDialog();
    }

    public VideoDetailBackClick(VideoDetailActivity activity) {
        this.activity = activity;
    }
}
