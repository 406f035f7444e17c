package app.misc;

import l.o.b.Function0;
import l.o.c.Lambda;

public final class SPUtilInitializer extends Lambda implements Function0 {
    public static final SPUtilInitializer INSTANCE = new SPUtilInitializer();

    @Override
    public Object invoke()
    {
        return new SPUtil();
    }

    public SPUtilInitializer() {
        super(0);
    }
}
