// Stand-in: style values of the app's R (com.findtv.xmys.R) under the holder name material.MaterialStyles
package material;

import com.findtv.xmys.R;

public final class MaterialStyles {
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

    private MaterialStyles() {
    }
}
