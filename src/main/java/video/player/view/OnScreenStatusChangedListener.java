/*
 * Callback that reports whether the screen is now in full mode.
 */
package video.player.view;

public interface OnScreenStatusChangedListener {
    void onScreenStatusChanged(boolean full);
}
