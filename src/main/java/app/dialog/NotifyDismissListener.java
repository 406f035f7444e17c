package app.dialog;

import android.view.View;

import l.o.c.Intrinsics;

/**
 * Any click on the attached view dismisses the owning notify dialog.
 */
public final class NotifyDismissListener implements View.OnClickListener {

    public final NotifyDialog owner;

    public NotifyDismissListener(NotifyDialog notifyDialog) {
        owner = notifyDialog;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.e(owner, "this$0");
        owner.dismiss();
    }

}
