/*
 * Callback with no arguments, raised to request the next item.
 */
package video.player.view;

public interface OnPlayNextListener {
    void onPlayNext();
}
