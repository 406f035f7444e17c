package app.analytics;

import kotlin.jvm.functions.Function1;

public final class IgnoreFailure extends l.o.c.i_2 implements Function1<Throwable, l.i_2> {

    /**
     * Shared handler that drops every error, so failed reports stay silent.
     */
    public static final IgnoreFailure INSTANCE = new IgnoreFailure();

    public IgnoreFailure() {
        super(1);
    }

    @Override
    public l.i_2 invoke(Throwable it) {
        return l.i_2.a;
    }

}
