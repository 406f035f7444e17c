/*
 * A click handler that performs a back press on the activity hosting the player. The activity is
 * resolved from the player view's context, and the click is silently ignored when no activity can
 * be found.
 */
package app.player.ui;

import android.app.Activity;
import android.view.View;

import com.video.videoplayer.VideoPlayerView;

import app.misc.ActivityUtils;

public final class BackClickListener implements View.OnClickListener {
    public final VideoPlayerView this$0;

    @Override
    public final void onClick(final View view) {
        final VideoPlayerView this_$ = this.this$0;

        final Activity activity = ActivityUtils.getActivity(this_$.getContext());
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public BackClickListener(final VideoPlayerView this$0) {
        super();
        this.this$0 = this$0;
    }
}
