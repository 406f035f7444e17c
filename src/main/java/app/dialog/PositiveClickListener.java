package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l.o.c.Intrinsics;

/**
 * Runs the given action on any click; the dialog and button index are ignored.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {

    public final Function0<Unit> positiveAction;

    public PositiveClickListener(Function0<Unit> positive) {
        positiveAction = positive;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.e(positiveAction, "$positive");
        Function0<Unit> action = positiveAction;
        action.invoke();
    }

}
