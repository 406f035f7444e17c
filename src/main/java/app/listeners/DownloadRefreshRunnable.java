/*
 * Delayed action posted by DownloadClickListener that calls downloadM3u8 for the stored position.
 * The type field only chooses between two branches that make the same call, so both type values
 * download the same way.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.video.VideoDownloadActivity;

public final class DownloadRefreshRunnable implements Runnable {

  public final int type;
  public final VideoDownloadActivity activity;
  public final int position;

  /**
   * The second argument is the position and the third is the type, the reverse of the field order.
   */
  public DownloadRefreshRunnable(VideoDownloadActivity videoDownloadActivity, int i, int i2) {
    this.type = i2;
    this.activity = videoDownloadActivity;
    this.position = i;
  }

  @Override
  public final void run() {
    // Type 0 and every other value reach downloadM3u8 with the same position.
    switch (type) {
      case 0: {
        VideoDownloadActivity videoDownloadActivity = this.activity;
        int i = this.position;
        int i2 = VideoDownloadActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(videoDownloadActivity, "this$0");
        videoDownloadActivity.downloadM3u8(i);
        break;
      }
      default: {
        VideoDownloadActivity videoDownloadActivity2 = this.activity;
        int i3 = this.position;
        Intrinsics.checkNotNullParameter(videoDownloadActivity2, "this$0");
        int i4 = VideoDownloadActivity.DEFAULT_INDEX;
        videoDownloadActivity2.downloadM3u8(i3);
        break;
      }
    }
  }
}
