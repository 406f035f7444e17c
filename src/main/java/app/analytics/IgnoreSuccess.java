package app.analytics;

import kotlin.jvm.functions.Function1;

public final class IgnoreSuccess extends l.o.c.i_2 implements Function1<Object, l.i_2> {

    /**
     * Shared stateless handler that discards whatever value it receives.
     */
    public static final IgnoreSuccess INSTANCE = new IgnoreSuccess();

    public IgnoreSuccess() {
        super(1);
    }

    @Override
    public l.i_2 invoke(Object it) {
        return l.i_2.a;
    }

}
