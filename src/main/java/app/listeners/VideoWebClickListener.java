/*
 * Click handler for VideoWebActivity's dialogs, where $kind picks the action. Every kind first
 * dismisses the dialog. Kinds 0, 2 and 6 and above then leave the page. Kinds 1 and 5 show loading
 * and post a VideoWebRunnable that restarts the video about one second later. Kinds 3 and 4 only
 * close the dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.video.MainActivity;
import com.video.VideoWebActivity;

public final class VideoWebClickListener implements View.OnClickListener {
    public final VideoWebActivity activity;
    public final int $kind;

    public VideoWebClickListener(VideoWebActivity videoWebActivity, int i) {
        this.$kind = i;
        // The switch has only a default branch, so every kind stores the activity the same way.
        switch (i) {
            default:
                this.activity = videoWebActivity;
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.$kind) {
            case 0: {
                this.activity.dismissDialog();
                // Starts MainActivity before finishing when shouldBackToMain returns true, so the
                // user lands on the main screen; otherwise the page just finishes.
                if (this.activity.shouldBackToMain()) {
                    this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                    this.activity.finish();
                } else {
                    this.activity.finish();
                }
                return;
            }
            case 1: {
                this.activity.dismissDialog();
                this.activity.showLoading();
                // Posted on contentLayout, so startVideo runs on the main thread about 1000 ms
                // after loading is shown.
                this.activity.getBinding().contentLayout.postDelayed(new VideoWebRunnable(this.activity, 0), 1000L);
                return;
            }
            case 2: {
                this.activity.dismissDialog();
                if (this.activity.shouldBackToMain()) {
                    this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                    this.activity.finish();
                } else {
                    this.activity.finish();
                }
                return;
            }
            case 3:
                this.activity.dismissDialog();
                return;
            case 4:
                this.activity.dismissDialog();
                return;
            case 5: {
                this.activity.dismissDialog();
                this.activity.showLoading();
                // Same delayed restart as kind 1, using VideoWebRunnable kind 1, which also calls
                // startVideo.
                this.activity.getBinding().contentLayout.postDelayed(new VideoWebRunnable(this.activity, 1), 1000L);
                return;
            }
            default: {
                this.activity.dismissDialog();
                if (this.activity.shouldBackToMain()) {
                    this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                    this.activity.finish();
                } else {
                    this.activity.finish();
                }
                return;
            }
        }
    }
}
