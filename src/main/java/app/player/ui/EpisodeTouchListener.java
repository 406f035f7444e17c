/*
 * Stops the controller's auto-hide while the user touches the episode list. A press clears every
 * pending message on the controller handler, and a release schedules updates again.
 */
package app.player.ui;

import android.os.Handler;
import android.view.MotionEvent;

import com.video.videoplayer.ControllerEpisodeListView;
import com.video.videoplayer.VideoControllerView;

public final class EpisodeTouchListener implements ControllerEpisodeListView.OnEpisodeTouchListener {
    public final VideoControllerView this$0;

    @Override
    public void onEpisodeTouch(final MotionEvent motionEvent) {
        // ACTION_DOWN stops the auto-hide, ACTION_UP restarts it
        final boolean b2 = motionEvent != null && motionEvent.getAction() == 0;
        // Only a press and a release have any effect. Moves, cancels and a null event reach
        // neither branch and leave the handler as it is, so a cancelled gesture does not restart
        // auto-hide here.
        if (b2) {
            final Handler controllerHandler = this.this$0.controllerHandler;
            if (controllerHandler != null) {
                controllerHandler.removeCallbacksAndMessages(null);
            }
        }
        else if (motionEvent != null && motionEvent.getAction() == 1) {
            final VideoControllerView.ControllerHandler controllerHandler2 = this.this$0.controllerHandler;
            if (controllerHandler2 != null) {
                controllerHandler2.scheduleUpdates();
            }
        }
    }

    public EpisodeTouchListener(final VideoControllerView this$0) {
        super();
        this.this$0 = this$0;
    }
}
