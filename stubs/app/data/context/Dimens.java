// Stand-in: dimen values of the app's R (com.findtv.xmys.R) under the holder name app.data.context.Dimens
package app.data.context;

import com.findtv.xmys.R;

public final class Dimens {
    public static final int d_100 = R.dimen.d_100;
    public static final int d_150 = R.dimen.d_150;
    public static final int d_54 = R.dimen.d_54;
    public static final int d_94 = R.dimen.d_94;

    private Dimens() {
    }
}
