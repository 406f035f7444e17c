/*
 * Keeps a list's click callback and a row holder that stores the view marking the row as selected.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.episode.EpisodeSelectCallback;

/**
 * Selectable list whose rows report clicks to callback (see ListItemClickListener, mode 2). Only
 * the members its callers use are here.
 */
public final class ClarityAdapter {
    public EpisodeSelectCallback callback;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        // Visible while the row is selected.
        public final View selectedView;

        public ViewHolder(View itemView, View selectedView) {
            super(itemView);
            // The view is passed in rather than found by id, so any view the caller chooses can
            // serve.
            this.selectedView = selectedView;
        }
    }
}
