// Stand-in: drawable values of the app's R (com.findtv.xmys.R) under the holder name common.IconRes
package common;

import com.findtv.xmys.R;

public final class IconRes {
    public static final int bg_default = R.drawable.bg_default;

    private IconRes() {
    }
}
