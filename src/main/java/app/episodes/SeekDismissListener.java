/*
 * When a dialog closes, moves the controller's progress to the seek position fixed at
 * construction, and moves playback there too if a player is attached.
 */
package app.episodes;

import android.content.DialogInterface;

import com.video.videoplayer.VideoControllerView;

import media.MediaPlayerControl;

public final class SeekDismissListener implements DialogInterface.OnDismissListener {
    public final VideoControllerView controllerView;
    public final long seekPosition;
    public SeekDismissListener(VideoControllerView controllerView, long seekPosition) {
        this.controllerView = controllerView;
        this.seekPosition = seekPosition;
    }
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The progress display is updated even when no player is attached.
        controllerView.setProgress(seekPosition);
        MediaPlayerControl player = controllerView.player;
        if (player != null) player.seekTo(seekPosition);
    }
}
