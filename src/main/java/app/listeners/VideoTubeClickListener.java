/*
 * Handles clicks on VideoTubeActivity's dialog buttons, with type picking what happens after the
 * dialog is dismissed. Types 0 and 2, and any value not listed, close the screen, while types 3
 * and 4 only dismiss. Types 1 and 5 show loading and post a VideoTubeRunnable one second later,
 * built with type 1 and type 0 respectively.
 */
package app.listeners;

import android.view.View;

import app.base.BaseActivity2;
import com.video.VideoTubeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoTubeClickListener implements View.OnClickListener {

    public final int type;

    public final VideoTubeActivity activity;

    public VideoTubeClickListener(VideoTubeActivity videoTubeActivity, int type) {
        this.type = type;
        this.activity = videoTubeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VideoTubeActivity videoTubeActivity = this.activity;
                int companionState = VideoTubeActivity.companionState;
                Intrinsics.checkNotNullParameter(videoTubeActivity, "this$0");
                // In every closing branch the dialog is dismissed before finish.
                videoTubeActivity.dismissDialog();
                videoTubeActivity.finish();
                break;
            case 1:
                VideoTubeActivity videoTubeActivity2 = this.activity;
                int companionState2 = VideoTubeActivity.companionState;
                Intrinsics.checkNotNullParameter(videoTubeActivity2, "this$0");
                videoTubeActivity2.dismissDialog();
                videoTubeActivity2.showLoading();
                // The retry runs through the loading view's postDelayed, so it fires 1000 ms later
                // on the main thread while the loading state stays visible.
                videoTubeActivity2.getBinding().loadingView.postDelayed(new VideoTubeRunnable(videoTubeActivity2, 1), 1000L);
                break;
            case 2:
                VideoTubeActivity videoTubeActivity3 = this.activity;
                int companionState3 = VideoTubeActivity.companionState;
                Intrinsics.checkNotNullParameter(videoTubeActivity3, "this$0");
                videoTubeActivity3.dismissDialog();
                videoTubeActivity3.finish();
                break;
            case 3:
                BaseActivity2 baseActivity2 = this.activity;
                int companionState4 = VideoTubeActivity.companionState;
                Intrinsics.checkNotNullParameter(baseActivity2, "this$0");
                baseActivity2.dismissDialog();
                break;
            case 4:
                BaseActivity2 baseActivity22 = this.activity;
                int companionState5 = VideoTubeActivity.companionState;
                Intrinsics.checkNotNullParameter(baseActivity22, "this$0");
                baseActivity22.dismissDialog();
                break;
            case 5:
                VideoTubeActivity videoTubeActivity5 = this.activity;
                int companionState6 = VideoTubeActivity.companionState;
                Intrinsics.checkNotNullParameter(videoTubeActivity5, "this$0");
                videoTubeActivity5.dismissDialog();
                videoTubeActivity5.showLoading();
                // Same delayed retry as type 1, but the runnable is built with type 0.
                videoTubeActivity5.getBinding().loadingView.postDelayed(new VideoTubeRunnable(videoTubeActivity5, 0), 1000L);
                break;
            // Any unlisted type behaves like types 0 and 2.
            default:
                VideoTubeActivity videoTubeActivity6 = this.activity;
                int companionState7 = VideoTubeActivity.companionState;
                Intrinsics.checkNotNullParameter(videoTubeActivity6, "this$0");
                videoTubeActivity6.dismissDialog();
                videoTubeActivity6.finish();
                break;
        }
    }
}
