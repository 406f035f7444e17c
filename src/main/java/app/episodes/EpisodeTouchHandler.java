/*
 * Pauses the controller's scheduled updates while a finger is down on the episode list and
 * restarts them on release.
 */
package app.episodes;

import android.view.MotionEvent;

import com.video.videoplayer.ControllerEpisodeListView;
import com.video.videoplayer.VideoControllerView;

public final class EpisodeTouchHandler implements ControllerEpisodeListView.OnEpisodeTouchListener {
    public final VideoControllerView controllerView;
    public EpisodeTouchHandler(VideoControllerView controllerView) {
        this.controllerView = controllerView;
    }
    @Override
    public void onEpisodeTouch(MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            // ACTION_DOWN clears every queued message and callback of the controller handler, so
            // nothing scheduled fires during the touch; ACTION_UP calls scheduleUpdates to start
            // again. Other actions, including ACTION_CANCEL, leave the handler as it is.
            if (controllerView.controllerHandler != null)
                controllerView.controllerHandler.removeCallbacksAndMessages(null);
        } else if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            if (controllerView.controllerHandler != null) controllerView.controllerHandler.scheduleUpdates();
        }
    }
}
