/*
 * Back button on the video detail screen. It closes the shared dialog, then finishes the activity.
 * When isSingleActivityTask reports true, MainActivity is started first, so the user lands on the
 * main screen instead of leaving an empty task.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.video.MainActivity;
import com.video.VideoDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailBackListener implements View.OnClickListener {
    public final VideoDetailActivity activity;

    public VideoDetailBackListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoDetailActivity activity = this.activity;
        VideoDetailActivity.Companion companion = com.video.VideoDetailActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.dismissCommonDialog();
        if (activity.isSingleActivityTask()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
