/*
 * Callback with no arguments, raised once the player is prepared.
 */
package video.player.view;

public interface OnPreparedListener {
    void onPrepared();
}
