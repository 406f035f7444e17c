/*
 * Connects the controller's seek bar to playback. User drags update the shown progress, and
 * touching stops the controller's scheduled updates and sets isSeeking. Releasing seeks the player
 * to the bar's position before updates resume.
 */
package app.episodes;

import android.widget.SeekBar;

import com.video.videoplayer.VideoControllerView;

public final class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoControllerView controllerView;
    public ProgressSeekBarListener(VideoControllerView controllerView) {
        this.controllerView = controllerView;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made in code, such as the controller's own updates, are ignored here.
        if (fromUser) controllerView.setProgress(progress);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        controllerView.isSeeking = true;
        if (controllerView.controllerHandler != null) controllerView.controllerHandler.removeCallbacksAndMessages(null);
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (controllerView.player != null)
            controllerView.player.seekTo(seekBar != null ? seekBar.getProgress() : 0L);
        controllerView.isSeeking = false;
        if (controllerView.controllerHandler != null) controllerView.controllerHandler.scheduleUpdates();
    }
}
