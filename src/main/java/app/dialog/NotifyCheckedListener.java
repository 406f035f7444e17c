/*
 * Saves a notify dialog's checkbox state through SPUtil's notifyDialogId preference. It does this
 * only while the owning NotifyDialog has a non-null checkedValue, which it reads at each toggle.
 * Checking the box stores that value, and unchecking stores -1. When checkedValue is null,
 * toggling changes nothing.
 */
package app.dialog;

import android.widget.CompoundButton;

import app.misc.SPUtil;


public final class NotifyCheckedListener
        implements CompoundButton.OnCheckedChangeListener {

    public final NotifyDialog owner;

    public NotifyCheckedListener(NotifyDialog notifyDialog) {
        owner = notifyDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        if (owner.checkedValue != null) {
            // For example, with checkedValue 7, checking writes 7 and unchecking writes -1, which
            // clears it.
            if (isChecked) {
                SPUtil sp = SPUtil.Companion.getInstance();
                Integer num = owner.checkedValue;
                kotlin.jvm.internal.Intrinsics.checkNotNull(num);
                int notifyId = num;
                sp.notifyDialogId.setValue(sp, SPUtil.properties[2], notifyId);
            } else {
                SPUtil sp = SPUtil.Companion.getInstance();
                sp.notifyDialogId.setValue(sp, SPUtil.properties[2], -1);
            }
        }
    }

}
