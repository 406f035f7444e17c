/*
 * Callback that passes the new radio value as an int.
 */
package video.player.view;

public interface OnRadioChangedListener {
    void onRadioChanged(int radio);
}
