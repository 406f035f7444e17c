// Stand-in: id values of the app's R (com.findtv.xmys.R) under the holder name ads.ViewIds
package ads;

import com.findtv.xmys.R;

public final class ViewIds {
    public static final int adMaxRoot = R.id.adMaxRoot;
    public static final int adMaxOpenRoot = R.id.adMaxOpenRoot;
    public static final int layoutClose = R.id.layoutClose;
    public static final int tvTime = R.id.tvTime;

    private ViewIds() {
    }
}
