/*
 * Shared one-argument function that ignores its argument and always returns Unit.INSTANCE. It
 * serves wherever an error handler is required but nothing should happen.
 */
package app.misc;

import l.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorFunction extends Lambda implements Function1 {
    public static final IgnoreErrorFunction INSTANCE = new IgnoreErrorFunction();

    @Override
    public Object invoke(Object error) {
        return Unit.INSTANCE;
    }

    public IgnoreErrorFunction() {
        super(1);
    }
}
