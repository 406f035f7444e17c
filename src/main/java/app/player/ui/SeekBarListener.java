/*
 * Drives seeking from the controller's seek bar. Starting a drag marks the controller as seeking
 * and stops its handler, and user-made progress changes update the displayed position. Releasing
 * the bar seeks the player to its position, then clears the flag and restarts scheduled updates.
 */
package app.player.ui;

import android.os.Handler;
import android.widget.SeekBar;

import com.video.videoplayer.VideoControllerView;

import media.MediaPlayerControl;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoControllerView this$0;

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean b) {
        // Only user-made changes are echoed. Programmatic setProgress calls arrive with this flag
        // false, so they do not loop back.
        if (b) {
            final VideoControllerView this_ = this.this$0;
            this_.setProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        final VideoControllerView this_$ = this.this$0;
        this_$.isSeeking = true;
        final Handler controllerHandler = this_$.controllerHandler;
        if (controllerHandler != null) {
            controllerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        final MediaPlayerControl player = this.this$0.player;
        if (player != null) {
            // Without a SeekBar, the seek goes to position 0. Otherwise, the bar's int progress is
            // widened to long.
            long progress = 0L;
            if (seekBar != null) {
                progress = seekBar.getProgress();
            }
            player.seekTo(progress);
        }
        final VideoControllerView this_$ = this.this$0;
        // isSeeking is cleared and auto-hide restarted even when no player exists.
        this_$.isSeeking = false;
        final VideoControllerView.ControllerHandler controllerHandler = this_$.controllerHandler;
        if (controllerHandler != null) {
            controllerHandler.scheduleUpdates();
        }
    }

    public SeekBarListener(final VideoControllerView this$0) {
        super();
        this.this$0 = this$0;
    }
}
