/*
 * Shared one-argument function that ignores its argument and always returns Unit.INSTANCE. It
 * serves as a no-op callback.
 */
package app.misc;

import l.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitFunction extends Lambda implements Function1 {
    public static final UnitFunction INSTANCE = new UnitFunction();

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }

    public UnitFunction() {
        super(1);
    }
}
