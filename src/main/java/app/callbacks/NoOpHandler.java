package app.callbacks;

/**
 * Shared stateless handler that ignores any argument, including null.
 */
public final class NoOpHandler extends jd.h_2 implements id.l_2 {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    @Override
    public Object invoke(Object obj) {
        return yc.j_2.a;
    }

    public NoOpHandler() {
        super(1);
    }
}
