/*
 * Click handler that dismisses VideoDetailActivity's common dialog and finishes the activity,
 * first starting MainActivity when isSingleActivityTask returns true.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.video.MainActivity;
import com.video.VideoDetailActivity;

public final class VideoDetailCloseClick
        implements View.OnClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onClick(View view) {
        activity.dismissCommonDialog();
        // Both branches finish; they differ only in whether MainActivity is started first.
        if (activity.isSingleActivityTask()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            activity.finish();
        }
    }

    public VideoDetailCloseClick(VideoDetailActivity activity) {
        this.activity = activity;
    }
}
