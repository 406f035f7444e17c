/*
 * Handles choosing an episode from the controller's episode list. A new index is forwarded to the
 * list's episode callback and the list is hidden. The index is then stored in clarityModel, and
 * the adapter redraws so the highlighted row follows it.
 */
package app.episodes;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.video.videoplayer.ControllerEpisodeListView;

import adapter.ClarityModel;
import playback.EpisodeSelectCallback;

public final class EpisodeSelectListener implements EpisodeSelectCallback {
    public final ControllerEpisodeListView episodeListView;
    public final ClarityModel clarityModel;
    public EpisodeSelectListener(ClarityModel clarityModel, ControllerEpisodeListView episodeListView) {
        this.clarityModel = clarityModel;
        this.episodeListView = episodeListView;
    }
    @Override
    public void onEpisodeSelected(int index, boolean fromTouch) {
        // Choosing the episode that is already selected is ignored, leaving the list open and the
        // callback uncalled.
        if (clarityModel.selectedIndex == index) return;
        EpisodeSelectCallback callback = episodeListView.episodeSelectCallback;
        if (callback != null) callback.onEpisodeSelected(index, fromTouch);
        // The list closes once a new episode is chosen.
        episodeListView.setVisibility(View.GONE);
        clarityModel.selectedIndex = index;
        RecyclerView.Adapter<?> adapter = ((RecyclerView) episodeListView.binding.recycler).getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
