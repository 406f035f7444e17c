/*
 * Forwards each raw touch on the episode list to the list's episode-touch listener, if one is set,
 * and returns false so the list's own touch handling still runs.
 */
package app.episodes;

import android.view.MotionEvent;
import android.view.View;

import com.video.videoplayer.ControllerEpisodeListView;

public final class EpisodeListTouchListener implements View.OnTouchListener {
    public final ControllerEpisodeListView episodeListView;
    public EpisodeListTouchListener(ControllerEpisodeListView episodeListView) {
        this.episodeListView = episodeListView;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // With no listener set, the touch only passes through.
        ControllerEpisodeListView.OnEpisodeTouchListener listener = episodeListView.getOnEpisodeToucheListener();
        if (listener != null) listener.onEpisodeTouch(event);
        // The touch is only observed, never consumed
        return false;
    }
}
