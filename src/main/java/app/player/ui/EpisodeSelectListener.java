/*
 * Handles choosing an episode in the controller's episode list. A new index is passed to the list
 * view's stored state listener, and the list hides. The adapter's selected position then moves to
 * that index, and the RecyclerView redraws.
 */
package app.player.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.video.videoplayer.ControllerEpisodeListView;

import app.search.EpisodeAdapter;
import video.player.view.OnStateChangedListener;

public final class EpisodeSelectListener implements OnStateChangedListener {
    public final EpisodeAdapter $holder;
    public final ControllerEpisodeListView this$0;

    /**
     * 函数回调，选择剧集
     */
    @Override
    public void onStateChanged(final int index, final boolean currentEpisodeIsFree) {
        // Choosing the episode that is already selected is a no-op: the list stays open and no
        // callback fires.
        if (this.$holder.selectedPos == index) return;

        final OnStateChangedListener episodeAdapter = this.this$0.episodeAdapter;
        if (episodeAdapter != null) {
            episodeAdapter.onStateChanged(index, currentEpisodeIsFree);
        }
        this.this$0.setVisibility(View.GONE);
        // This is updated after the callback, so the callback still sees the old selectedPos on
        // the adapter.
        this.$holder.selectedPos = index;
        final RecyclerView.Adapter adapter = this.this$0.binding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public EpisodeSelectListener(final EpisodeAdapter $holder, final ControllerEpisodeListView this$0) {
        super();
        this.$holder = $holder;
        this.this$0 = this$0;
    }
}
