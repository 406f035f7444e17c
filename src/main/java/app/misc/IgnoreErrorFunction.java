package app.misc;

import l.Unit;
import l.o.b.Function1;
import l.o.c.Lambda;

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
