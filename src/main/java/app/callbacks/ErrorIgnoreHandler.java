package app.callbacks;

/**
 * Shared stateless handler. The Throwable is dropped, and a non-Throwable argument throws
 * ClassCastException.
 */
public final class ErrorIgnoreHandler extends jd.h_2 implements id.l_2 {
    public static final ErrorIgnoreHandler INSTANCE = new ErrorIgnoreHandler();

    public ErrorIgnoreHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast only enforces that the argument is a Throwable.
        Throwable throwable = (Throwable) obj;
        return yc.j_2.a;
    }
}
