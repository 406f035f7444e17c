/*
 * Wraps an Activity in a no-argument Kotlin function that finishes that activity when invoked and
 * returns Unit, so it can be passed wherever a Function0 callback is expected.
 */
package app.dialog;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {

    public final Activity activity;

    public FinishActivityAction(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }

}
