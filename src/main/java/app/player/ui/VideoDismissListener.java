/*
 * When a dialog is dismissed, the controller's displayed progress is set to the value captured at
 * construction. If a player exists, the playback position is set to the same value.
 */
package app.player.ui;

import android.content.DialogInterface;

import com.video.videoplayer.VideoControllerView;

import media.MediaPlayerControl;

public final class VideoDismissListener implements DialogInterface.OnDismissListener {
    public final VideoControllerView this$0;
    public final long $dismissProgress;

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final VideoControllerView this_$ = this.this$0;
        final long $dismissProgress = this.$dismissProgress;

        // The display is set first, whether or not a player is attached.
        this_$.setProgress($dismissProgress);
        final MediaPlayerControl player = this_$.player;
        if (player != null) {
            player.seekTo($dismissProgress);
        }
    }

    public VideoDismissListener(final VideoControllerView this$0, final long $dismissProgress) {
        super();
        this.this$0 = this$0;
        this.$dismissProgress = $dismissProgress;
    }
}
