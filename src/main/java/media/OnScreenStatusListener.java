/*
 * Single-method callback, so a lambda can follow full-screen changes.
 */
package media;

public interface OnScreenStatusListener {
    /**
     * True when the player has gone full screen, false when it is back in its place.
     */
    void onScreenStatusChanged(boolean full);
}
