/*
 * Exposes the container and the time text view used for an ad shown during buffering.
 */
package video.player.view;

import android.view.ViewGroup;
import android.widget.TextView;

public interface AdOverlay {

    ViewGroup getBufferAdRoot();
    TextView getBufferAdTimeTextView();
}
