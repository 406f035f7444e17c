/*
 * Click handler that dismisses VideoWebActivity's confirm dialog and finishes the activity, first
 * starting MainActivity when isLastActivityInTask returns true.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.video.MainActivity;
import com.video.VideoWebActivity;

public final class VideoWebExitClick
        implements View.OnClickListener {
    public final VideoWebActivity activity;

    @Override
    public final void onClick(View view) {
        activity.dismissConfirmDialog();
        // Both branches finish; only the last-in-task case starts MainActivity beforehand.
        if (activity.isLastActivityInTask()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            activity.finish();
        }
    }

    public VideoWebExitClick(VideoWebActivity activity) {
        this.activity = activity;
    }
}
