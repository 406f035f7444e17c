/*
 * Handles back on the web video screen. The dialog is dismissed and the activity always finishes;
 * when needBackToMain returns true, MainActivity is started first so it is opened before this
 * screen closes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.video.MainActivity;
import com.video.VideoWebActivity;

public final class VideoWebBackClickListener implements View.OnClickListener {
    public final VideoWebActivity activity;

    public VideoWebBackClickListener(VideoWebActivity videoWebActivity) {
        this.activity = videoWebActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoWebActivity activity = this.activity;
        activity.dismissDialog();
        if (activity.needBackToMain()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
