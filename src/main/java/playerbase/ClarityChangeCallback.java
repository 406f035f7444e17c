/*
 * Single-method interface, so a lambda can take the clarity reported after a size change.
 */
package playerbase;

import app.episodes.ClarityOption;

public interface ClarityChangeCallback {
    /**
     * Receives the clarity that the player reports after a video size change.
     */
    void onClarityChanged(ClarityOption option);
}
