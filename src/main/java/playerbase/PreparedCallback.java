/*
 * Single-method interface, so a lambda can run on the first ready state.
 */
package playerbase;

public interface PreparedCallback {
    /**
     * Called once per open(), on the first ready state.
     */
    void onPrepared();
}
