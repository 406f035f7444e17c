/*
 * Confirm-button listener for VideoDownloadActivity. Both branches of onClick do the same visible
 * steps. They differ only in the type handed to DownloadRefreshRunnable: 0 when maxLength is 0,
 * and 1 for any other value. That runnable calls downloadM3u8 with the stored position either way.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.video.VideoDownloadActivity;

/**
 * Confirm click that dismisses the dialog, shows the loading dialog, then downloads the item at
 * position 1000 ms later.
 */
public final class DownloadClickListener implements View.OnClickListener {

  public final int maxLength;
  public final VideoDownloadActivity activity;
  public final int position;

  /**
   * The arguments are not in field order: the second is the position and the third is the branch
   * selector.
   */
  public DownloadClickListener(VideoDownloadActivity videoDownloadActivity, int i, int i2) {
    this.maxLength = i2;
    this.activity = videoDownloadActivity;
    this.position = i;
  }

  @Override
  public final void onClick(View view) {
    switch (maxLength) {
      case 0: {
        VideoDownloadActivity videoDownloadActivity = this.activity;
        int i = this.position;
        int i2 = VideoDownloadActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(videoDownloadActivity, "this$0");
        videoDownloadActivity.dismissCommonDialog();
        videoDownloadActivity.showLoadingDialog();
        // Posting on the root view runs the download on the UI thread after the delay. The
        // activity's state is not checked again along this path.
        videoDownloadActivity.getBinding().root.postDelayed(new DownloadRefreshRunnable(videoDownloadActivity, i, 0), 1000L);
        break;
      }
      default: {
        VideoDownloadActivity videoDownloadActivity2 = this.activity;
        int i3 = this.position;
        Intrinsics.checkNotNullParameter(videoDownloadActivity2, "this$0");
        videoDownloadActivity2.dismissCommonDialog();
        videoDownloadActivity2.showLoadingDialog();
        videoDownloadActivity2.getBinding().root.postDelayed(new DownloadRefreshRunnable(videoDownloadActivity2, i3, 1), 1000L);
        break;
      }
    }
  }
}
