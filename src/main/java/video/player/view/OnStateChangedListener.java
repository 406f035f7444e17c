/*
 * Callback that passes an int state together with an edit flag; the meaning of the state values is
 * left to implementers.
 */
package video.player.view;

public interface OnStateChangedListener {
    void onStateChanged(int state, boolean edit);

}
