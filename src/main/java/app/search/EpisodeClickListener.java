/*
 * Per-episode tap handler for EpisodeAdapter that sends the adapter's current state listener the
 * bound position and whether the row's icon is visible; with no listener set the tap does nothing.
 */
package app.search;

import android.view.View;

import video.player.view.OnStateChangedListener;

public final class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeAdapter adapter;
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final int position;

    public EpisodeClickListener(EpisodeAdapter adapter, int position, EpisodeAdapter.EpisodeViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        OnStateChangedListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onStateChanged(this.position, this.holder.iconView.getVisibility() == View.VISIBLE);
        }
    }
}
