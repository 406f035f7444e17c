/*
 * Handles a click on the video detail screen by only dismissing the common dialog, through the
 * BaseActivity type. The activity stays open.
 */
package app.listeners;

import android.view.View;

import com.video.VideoDetailActivity;

import app.base.BaseActivity;

public final class VideoDetailBackClickListener implements View.OnClickListener {
    public final VideoDetailActivity activity;

    public VideoDetailBackClickListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        activity.dismissCommonDialog();
    }
}
