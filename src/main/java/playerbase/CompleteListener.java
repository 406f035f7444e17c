/*
 * Single-method interface, so a lambda can run when playback reaches its end.
 */
package playerbase;

public interface CompleteListener {
    /**
     * Called once playback reaches its end.
     */
    void onComplete();
}
