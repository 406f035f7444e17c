/*
 * Per-row tap handler for AreaAdapter: it reads the adapter's current area listener at click time
 * and passes it the row position captured at bind, ignoring the tap when no listener is set.
 */
package app.search;

import android.view.View;

public final class AreaClickListener implements View.OnClickListener {
    public final AreaAdapter adapter;
    public final int position;

    public AreaClickListener(AreaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AreaAdapter.OnAreaClickListener listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.onAreaClick(this.position);
        }
    }
}
