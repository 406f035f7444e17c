// Stand-in: attr values of the app's R (com.findtv.xmys.R) under the holder name material.MaterialAttrs
package material;

import com.findtv.xmys.R;

public final class MaterialAttrs {
    public static final int colorControlActivated = R.attr.colorControlActivated;
    public static final int colorOnSurface = R.attr.colorOnSurface;
    public static final int colorSurface = R.attr.colorSurface;
    public static final int radioButtonStyle = R.attr.radioButtonStyle;

    private MaterialAttrs() {
    }
}
