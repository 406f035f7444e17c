/*
 * Adapts a Kotlin no-argument action into a dialog button listener. Each click runs the stored
 * action and ignores the dialog and button arguments. The action is null-checked only when
 * clicked, so a null given to the constructor surfaces on the first click.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PositiveClickListener implements DialogInterface.OnClickListener {

    public final Function0<Unit> positiveAction;

    public PositiveClickListener(Function0<Unit> positive) {
        positiveAction = positive;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positiveAction, "$positive");
        Function0<Unit> action = positiveAction;
        action.invoke();
    }

}
