/*
 * Adapts a Kotlin no-argument action into a dialog button listener. Each click runs the stored
 * action and ignores which dialog or button fired it. The action is null-checked only at click
 * time, so a null given to the constructor fails on the first click.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NegativeClickListener implements DialogInterface.OnClickListener {

    public final Function0<Unit> negativeAction;

    public NegativeClickListener(Function0<Unit> negative) {
        negativeAction = negative;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(negativeAction, "$negative");
        Function0<Unit> action = negativeAction;
        action.invoke();
    }

}
