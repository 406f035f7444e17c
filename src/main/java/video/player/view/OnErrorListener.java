/*
 * Callback for a playback error; it passes no error details.
 */
package video.player.view;

public interface OnErrorListener {
    void onError();
}
