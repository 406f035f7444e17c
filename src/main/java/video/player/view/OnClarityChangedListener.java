/*
 * Callback that receives the clarity option the player switched to.
 */
package video.player.view;

import app.player.ui.ClarityOption;

public interface OnClarityChangedListener {
    void onClarityChanged(ClarityOption option);
}
