/*
 * Runs the album load posted by AlbumDelayedClickListener, passing the stored row and column to
 * loadAlbum only if the activity is neither finishing nor destroyed.
 */
package app.listeners;

import com.video.AlbumActivity;

public final class AlbumDelayedRunnable implements Runnable {
    public final AlbumActivity activity;
    public final int row;
    public final int column;

    public AlbumDelayedRunnable(AlbumActivity activity, int row, int column) {
        this.activity = activity;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void run() {
        AlbumActivity activity = this.activity;
        // The post happened a second earlier, so the user may have left the screen in the
        // meantime.
        if (!activity.isFinishingOrDestroyed()) {
            activity.loadAlbum(this.row, this.column);
        }
    }
}
