// Stand-in: drawable values of the app's R (com.findtv.xmys.R) under the holder name aa.IconRes
package aa;

import com.findtv.xmys.R;

public final class IconRes {
    public static final int xmys_icon_home_more_3 = R.drawable.xmys_icon_home_more_3;

    private IconRes() {
    }
}
