/*
 * Single-method callback, so a lambda can handle the cast button.
 */
package media;

public interface CastCallback {
    /**
     * The cast button was pressed.
     */
    void onCast();
}
