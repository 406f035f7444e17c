/*
 * A touch listener on the episode list that passes every touch event to the list view's
 * episode-touch listener, if one is set. It always returns false, so the touch is never consumed
 * and the view's normal handling still runs.
 */
package app.player.ui;

import android.view.MotionEvent;
import android.view.View;

import com.video.videoplayer.ControllerEpisodeListView;

public final class EpisodeListTouchListener implements View.OnTouchListener {
    public final ControllerEpisodeListView this$0;

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final ControllerEpisodeListView this_$ = this.this$0;
        final ControllerEpisodeListView.OnEpisodeTouchListener onEpisodeToucheListener = this_$.getOnEpisodeToucheListener();
        if (onEpisodeToucheListener != null) {
            onEpisodeToucheListener.onEpisodeTouch(motionEvent);
        }
        return false;
    }

    public EpisodeListTouchListener(final ControllerEpisodeListView this$0) {
        super();
        this.this$0 = this$0;
    }
}
