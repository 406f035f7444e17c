/*
 * A click listener that closes its owning NotifyDialog; NotifyDialog attaches one to its only
 * button.
 */
package app.dialog;

import android.view.View;


public final class NotifyDismissListener implements View.OnClickListener {

    public final NotifyDialog owner;

    public NotifyDismissListener(NotifyDialog notifyDialog) {
        owner = notifyDialog;
    }

    @Override
    public final void onClick(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.dismiss();
    }

}
