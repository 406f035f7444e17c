/*
 * A stateless Function1 whose single shared INSTANCE accepts any argument, ignores it and returns
 * Unit.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NoOpHandler extends Lambda implements Function1 {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public NoOpHandler() {
        super(1);
    }
}
