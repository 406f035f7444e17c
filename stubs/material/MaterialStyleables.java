// Stand-in: styleable values of the app's R (com.findtv.xmys.R) under the holder name material.MaterialStyleables
package material;

import com.findtv.xmys.R;

public final class MaterialStyleables {
    public static final int[] MaterialRadioButton = R.styleable.MaterialRadioButton;
    public static final int MaterialRadioButton_buttonTint = R.styleable.MaterialRadioButton_buttonTint;
    public static final int MaterialRadioButton_useMaterialThemeColors = R.styleable.MaterialRadioButton_useMaterialThemeColors;

    private MaterialStyleables() {
    }
}
