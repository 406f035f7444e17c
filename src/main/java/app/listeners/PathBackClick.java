/*
 * Click handler that only dismisses PathActivity's common dialog, leaving the activity open.
 */
package app.listeners;

import android.view.View;

import com.video.PathActivity;

public final class PathBackClick
        implements View.OnClickListener {
    public final PathActivity activity;

    @Override
    public final void onClick(View view) {
        activity.dismissCommonDialog();
    }

    public PathBackClick(PathActivity activity) {
        this.activity = activity;
    }
}
