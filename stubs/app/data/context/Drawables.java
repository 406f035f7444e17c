// Stand-in: drawable values of the app's R (com.findtv.xmys.R) under the holder name app.data.context.Drawables
package app.data.context;

import com.findtv.xmys.R;

public final class Drawables {
    public static final int bg_default = R.drawable.bg_default;

    private Drawables() {
    }
}
