/*
 * Per-row tap handler for VideoQualityAdapter that reads the adapter's quality listener at click
 * time and passes it the position captured at bind; with a null listener the tap is ignored.
 */
package app.search;

import android.view.View;

public final class QualityClickListener implements View.OnClickListener {
    public final VideoQualityAdapter adapter;
    public final int position;

    public QualityClickListener(VideoQualityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        VideoQualityAdapter.OnQualityClickListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onQualityClick(this.position);
        }
    }
}
