/*
 * Callback that reports the new play state as a single start flag.
 */
package video.player.view;

public interface OnPlayStatusListener {
    void onPlayStatusChanged(boolean start);
}
