/*
 * Tap handler for a SpeedAdapter row: it stores the position as the adapter's selected index
 * before notifying the radio listener, so the listener already sees the new selection. No redraw
 * is requested here.
 */
package app.search;

import android.view.View;

import video.player.view.OnRadioChangedListener;

public final class SelectClickListener implements View.OnClickListener {
    public final SpeedAdapter adapter;
    public final int position;

    public SelectClickListener(SpeedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.selected = this.position;
        OnRadioChangedListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onRadioChanged(this.position);
        }
    }
}
