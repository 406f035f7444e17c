/*
 * Single-method interface, so a lambda can load the current path again.
 */
package playerbase;

public interface RetryCallback {
    /**
     * Asks the owner of the player to load the current path again.
     */
    void onRetry();
}
