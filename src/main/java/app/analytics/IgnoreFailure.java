/*
 * Function that accepts a throwable and does nothing. Its shared INSTANCE is how reportAdResult
 * silently drops failures.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreFailure extends l.o.c.i_2 implements Function1<Throwable, Unit> {

    public static final IgnoreFailure INSTANCE = new IgnoreFailure();

    public IgnoreFailure() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable it) {
        return Unit.INSTANCE;
    }

}
