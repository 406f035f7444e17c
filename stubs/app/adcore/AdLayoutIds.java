// Stand-in: layout values of the app's R (com.findtv.xmys.R) under the holder name app.adcore.AdLayoutIds
package app.adcore;

import com.findtv.xmys.R;

public final class AdLayoutIds {
    public static final int fb_open_ad = R.layout.fb_open_ad;
    public static final int fb_pause = R.layout.fb_pause;
    public static final int fb_instream = R.layout.fb_instream;

    private AdLayoutIds() {
    }
}
