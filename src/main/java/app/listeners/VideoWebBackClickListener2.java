/*
 * Only dismisses the web video screen's dialog on click, through the app.crypto BaseActivity type.
 * Unlike VideoWebBackClickListener, it leaves the activity open.
 */
package app.listeners;

import android.view.View;

import com.video.VideoWebActivity;

import app.crypto.BaseActivity;

public final class VideoWebBackClickListener2 implements View.OnClickListener {
    public final VideoWebActivity activity;

    public VideoWebBackClickListener2(VideoWebActivity videoWebActivity) {
        this.activity = videoWebActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        activity.dismissDialog();
    }
}
