// Stand-in: string values of the app's R (com.findtv.xmys.R) under the holder name app.ui.listener.StringResources
package app.ui.listener;

import com.findtv.xmys.R;

public final class StringResources {
    public static final int exo_track_selection_auto = R.string.exo_track_selection_auto;

    private StringResources() {
    }
}
