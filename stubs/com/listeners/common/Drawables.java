// Stand-in: drawable values of the app's R (com.findtv.xmys.R) under the holder name com.listeners.common.Drawables
package com.listeners.common;

import com.findtv.xmys.R;

public final class Drawables {
    public static final int xmys_icon_home_more_3 = R.drawable.xmys_icon_home_more_3;

    private Drawables() {
    }
}
