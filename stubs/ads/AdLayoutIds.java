// Stand-in: layout values of the app's R (com.findtv.xmys.R) under the holder name ads.AdLayoutIds
package ads;

import com.findtv.xmys.R;

public final class AdLayoutIds {
    public static final int applovin_open = R.layout.applovin_open;
    public static final int applovin_pause = R.layout.applovin_pause;
    public static final int applovin_instream = R.layout.applovin_instream;

    private AdLayoutIds() {
    }
}
