/*
 * Callback with no arguments, raised when playback completes.
 */
package video.player.view;

public interface OnCompleteListener {
    void onComplete();
}
