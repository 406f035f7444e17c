package app.misc;

import l.Unit;
import l.o.b.Function1;
import l.o.c.Lambda;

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
