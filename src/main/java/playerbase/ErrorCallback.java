/*
 * Single-method interface, so a lambda can react after an error stop.
 */
package playerbase;

public interface ErrorCallback {
    /**
     * Called after the player stopped on an error; carries no details.
     */
    void onError();
}
