/*
 * Callback told whether the player has entered or left buffering.
 */
package video.player.view;

public interface OnBufferingListener {
    void onBufferingChanged(boolean bufferring);
}
