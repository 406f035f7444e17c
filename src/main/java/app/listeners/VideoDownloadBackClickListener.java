/*
 * Click handler that dismisses the common dialog on the video download screen and does nothing
 * else, so the activity stays open.
 */
package app.listeners;

import android.view.View;

import com.video.VideoDownloadActivity;

import app.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDownloadBackClickListener implements View.OnClickListener {
    public final VideoDownloadActivity activity;

    public VideoDownloadBackClickListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is held as its BaseActivity supertype because dismissCommonDialog is the
        // only call needed.
        BaseActivity baseActivity = this.activity;
        int i = VideoDownloadActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        baseActivity.dismissCommonDialog();
    }
}
