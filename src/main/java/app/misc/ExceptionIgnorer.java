/*
 * A singleton Kotlin one-argument function that takes a Throwable and returns Unit without acting
 * on it. It can be passed wherever Kotlin code expects a (Throwable) -> Unit handler.
 */
package app.misc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExceptionIgnorer extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ExceptionIgnorer INSTANCE = new ExceptionIgnorer();

    public ExceptionIgnorer() {
        // The 1 is the arity passed to Kotlin's Lambda base.
        super(1);
    }

    @Override
    public Unit invoke(Throwable t) {
        return Unit.INSTANCE;
    }
}
