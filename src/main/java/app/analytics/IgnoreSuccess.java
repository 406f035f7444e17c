/*
 * Function that accepts any value and does nothing. reportAdResult uses its shared INSTANCE as the
 * item handler.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreSuccess extends l.o.c.i_2 implements Function1<Object, Unit> {

    public static final IgnoreSuccess INSTANCE = new IgnoreSuccess();

    public IgnoreSuccess() {
        super(1);
    }

    @Override
    public Unit invoke(Object it) {
        return Unit.INSTANCE;
    }

}
