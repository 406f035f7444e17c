/*
 * Back button on the video web screen that closes the confirm dialog and then finishes. When
 * isLastActivityInTask is true, MainActivity is started before finishing, so the task keeps a
 * screen to return to.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.video.MainActivity;
import com.video.VideoWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoWebBackClickListener3 implements View.OnClickListener {
    public final VideoWebActivity activity;

    public VideoWebBackClickListener3(VideoWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoWebActivity activity = this.activity;
        int i = VideoWebActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.dismissConfirmDialog();
        // Both branches finish the activity; they differ only in whether MainActivity is launched
        // first.
        if (activity.isLastActivityInTask()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
