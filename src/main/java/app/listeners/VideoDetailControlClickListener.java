/*
 * Click handler whose only effect is to close the shared dialog of the video detail activity it
 * was built with, called through the BaseActivity type.
 */
package app.listeners;

import android.view.View;

import app.base.BaseActivity;
import com.video.VideoDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailControlClickListener implements View.OnClickListener {
    public final VideoDetailActivity activity;

    public VideoDetailControlClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        VideoDetailActivity.Companion companion = VideoDetailActivity.Companion;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        baseActivity.dismissCommonDialog();
    }
}
