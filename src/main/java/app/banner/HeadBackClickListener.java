/*
 * Back button handler for the header view: it finds the activity behind the header's context and
 * calls its onBackPressed, and does nothing when no activity is found.
 */
package app.banner;

import android.app.Activity;
import android.view.View;

import app.misc.ActivityUtils;
import com.video.widget.HeadView;

public final class HeadBackClickListener implements View.OnClickListener {
    public final HeadView headView;

    public HeadBackClickListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = ActivityUtils.findActivity(this.headView.getContext());
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
