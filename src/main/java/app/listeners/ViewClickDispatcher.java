/*
 * One class serves several VideoDownloadActivity buttons, and clickType picks the action. Value 0
 * closes the common dialog, shows the loading view and posts a VideoDownloadRefreshRunnable one
 * second later. Value 2 closes the dialog and finishes the activity. Value 3 routes through back
 * navigation. Values 1 and 4, and any other value, only close the common dialog.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.video.VideoDownloadActivity;

// clickType selects which of the activity's buttons this listener serves.
public final class ViewClickDispatcher implements View.OnClickListener {

  public final int clickType;
  public final VideoDownloadActivity videoDownloadActivity;

  public ViewClickDispatcher(VideoDownloadActivity videoDownloadActivity, int clickType) {
    this.clickType = clickType;
    if (clickType == 1) {
      this.videoDownloadActivity = videoDownloadActivity;
    } else if (clickType == 2) {
      this.videoDownloadActivity = videoDownloadActivity;
    } else if (clickType == 3) {
      this.videoDownloadActivity = videoDownloadActivity;
    } else if (clickType == 4) {
      this.videoDownloadActivity = videoDownloadActivity;
    } else {
      this.videoDownloadActivity = videoDownloadActivity;
    }
  }

  @Override
  public final void onClick(View view) {
    // Case 0 is the only branch that uses the activity's loading view or schedules later work.
    switch (clickType) {
      case 0: {
        VideoDownloadActivity videoDownloadActivity = this.videoDownloadActivity;
        int i = VideoDownloadActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(videoDownloadActivity, "this$0");
        videoDownloadActivity.dismissCommonDialog();
        videoDownloadActivity.getBinding().loadingView.showLoading();
        // The runnable is posted on the loading view's handler, so it runs on the UI thread after
        // about one second while the spinner is showing.
        videoDownloadActivity.getBinding().loadingView.postDelayed(new VideoDownloadRefreshRunnable(videoDownloadActivity), 1000L);
        break;
      }
      case 1: {
        app.base.BaseActivity baseActivity = this.videoDownloadActivity;
        int i2 = VideoDownloadActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        baseActivity.dismissCommonDialog();
        break;
      }
      case 2: {
        VideoDownloadActivity videoDownloadActivity2 = this.videoDownloadActivity;
        int i3 = VideoDownloadActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(videoDownloadActivity2, "this$0");
        videoDownloadActivity2.dismissCommonDialog();
        // The dialog is dismissed first, so it is closed while the activity is still running,
        // before finish() starts tearing the activity down.
        videoDownloadActivity2.finish();
        break;
      }
      case 3: {
        ComponentActivity componentActivity = videoDownloadActivity;
        int i4 = VideoDownloadActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        // Case 3 leaves the common dialog open and presses back on the activity as a
        // ComponentActivity.
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
        break;
      }
      case 4: {
        app.base.BaseActivity baseActivity2 = this.videoDownloadActivity;
        int i5 = VideoDownloadActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(baseActivity2, "this$0");
        baseActivity2.dismissCommonDialog();
        // Case 4 and the default branch run the same single step as case 1.
        break;
      }
      default: {
        app.base.BaseActivity baseActivity3 = this.videoDownloadActivity;
        Intrinsics.checkNotNullParameter(baseActivity3, "this$0");
        baseActivity3.dismissCommonDialog();
        break;
      }
    }
  }
}
