package app.network;

import l.o.b.Function0;
import l.o.c.Lambda;

public final class RetrofitUtilsInitializer extends Lambda implements Function0 {
    public static final RetrofitUtilsInitializer INSTANCE = new RetrofitUtilsInitializer();

    @Override
    public Object invoke()
    {
        return new RetrofitUtils();
    }

    public RetrofitUtilsInitializer() {
        super(0);
    }
}
