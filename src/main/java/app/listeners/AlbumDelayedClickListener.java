/*
 * Defers loading an album cell by one second. A click shows the loading indicator, then posts an
 * AlbumDelayedRunnable with the same activity, row and column onto the loading view, which runs it
 * after 1000 ms.
 */
package app.listeners;

import android.view.View;

import com.video.AlbumActivity;

public final class AlbumDelayedClickListener implements View.OnClickListener {
    public final AlbumActivity activity;
    public final int row;
    public final int column;

    public AlbumDelayedClickListener(AlbumActivity activity, int row, int column) {
        this.activity = activity;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void onClick(View view) {
        final AlbumActivity activity = this.activity;
        final int row = this.row;
        final int column = this.column;
        activity.getBinding().loadingView.showLoading();
        // Because the callback is queued on the view, the activity may close before it fires; the
        // runnable checks for that.
        activity.getBinding().loadingView.postDelayed(new AlbumDelayedRunnable(activity, row, column), 1000L);
    }
}
