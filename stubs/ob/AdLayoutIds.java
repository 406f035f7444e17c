// Stand-in: layout values of the app's R (com.findtv.xmys.R) under the holder name ob.AdLayoutIds
package ob;

import com.findtv.xmys.R;

public final class AdLayoutIds {
    public static final int admob_instream = R.layout.admob_instream;
    public static final int admob_pause = R.layout.admob_pause;
    public static final int admob_open = R.layout.admob_open;

    private AdLayoutIds() {
    }
}
