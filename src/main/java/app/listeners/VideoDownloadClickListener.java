/*
 * Download click listener for VideoDownloadActivity: onClick only hands the event to
 * NoDoubleClickHelper.dispatchClick, and onNoDoubleClick shows the loading dialog and starts an ad
 * load.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.video.VideoDownloadActivity;
import app.base.OnNoDoubleClickListener;

public final class VideoDownloadClickListener implements OnNoDoubleClickListener {

    public final VideoDownloadActivity activity;

    public VideoDownloadClickListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    @Override
    public void onClick(View view) {
        OnNoDoubleClickListener.NoDoubleClickHelper.dispatchClick(this, view);
    }

    @Override
    public void onNoDoubleClick(View view) {
        Intrinsics.checkNotNullParameter(this, "this");
        VideoDownloadActivity this$0 = this.activity;
        int i = VideoDownloadActivity.DEFAULT_INDEX;

        this$0.showLoadingDialog();
        // Passes the loaded, failed and completed callbacks in that order; the failure one closes
        // the loading dialog opened just above.
        this$0.getViewModel().loadAd(this$0, 0,
                new AdLoadedCallback(this$0),
                new VideoAdFailedCallback(this$0),
                new VideoAdCompleteCallback(this$0));
    }

}
