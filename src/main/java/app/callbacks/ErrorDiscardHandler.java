package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Shared stateless handler. The Throwable is dropped, and a non-Throwable argument throws
 * ClassCastException.
 */
public final class ErrorDiscardHandler extends Lambda implements Function1 {
    public static final ErrorDiscardHandler INSTANCE = new ErrorDiscardHandler();

    public ErrorDiscardHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast only enforces that the argument is a Throwable.
        Throwable th = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
