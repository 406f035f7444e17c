/*
 * Click listener for VideoDownloadActivity that closes the activity's common dialog; its
 * onNoDoubleClick does nothing beyond a null check.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.video.VideoDownloadActivity;
import app.base.OnNoDoubleClickListener;

public final class VideoDownloadBackListener implements OnNoDoubleClickListener {

    public final VideoDownloadActivity activity;

    public VideoDownloadBackListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    @Override
    public void onClick(View view) {
        OnNoDoubleClickListener.NoDoubleClickHelper.dispatchClick(this, view);
        VideoDownloadActivity this$0 = this.activity;
        // Runs on every click after dispatchClick returns, whatever the helper does with the
        // event.
        this$0.dismissCommonDialog();
    }

    @Override
    public void onNoDoubleClick(View view) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

}
