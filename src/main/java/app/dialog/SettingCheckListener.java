/*
 * A stateless shared checkbox listener that writes the box's checked state straight into SPUtil's
 * isNotDisplaySSL preference on every toggle, with no other condition. ConfirmDialog attaches its
 * single instance.
 */
package app.dialog;

import android.widget.CompoundButton;

import app.misc.SPUtil;

public final class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {

    public static final SettingCheckListener INSTANCE = new SettingCheckListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int value = ConfirmDialog.DEFAULT_VALUE;
        SPUtil sp = SPUtil.Companion.getInstance();
        sp.isNotDisplaySSL.setValue(sp, SPUtil.properties[6], isChecked);
    }

}
