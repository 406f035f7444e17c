// Stand-in: attr values of the app's R (com.findtv.xmys.R) under the holder name res.ThemeAttrs
package res;

import com.findtv.xmys.R;

public final class ThemeAttrs {
    public static final int materialThemeOverlay = R.attr.materialThemeOverlay;
    public static final int theme = R.attr.theme;

    private ThemeAttrs() {
    }
}
