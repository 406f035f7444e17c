// Stand-in: layout values of the app's R (com.findtv.xmys.R) under the holder name app.ads.AdLayouts
package app.ads;

import com.findtv.xmys.R;

public final class AdLayouts {
    public static final int applovin_open = R.layout.applovin_open;
    public static final int applovin_pause = R.layout.applovin_pause;
    public static final int applovin_instream = R.layout.applovin_instream;
    public static final int fb_pause = R.layout.fb_pause;
    public static final int fb_open_ad = R.layout.fb_open_ad;
    public static final int fb_instream = R.layout.fb_instream;

    private AdLayouts() {
    }
}
