/*
 * Consumer that casts each emitted item to Long and passes it, with the stored handler, to helper
 * x0. A non-Long item throws ClassCastException before the handler is reached.
 */
package app.misc;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ErrorCallbackConsumer
implements Consumer {
    public final Function1 $errorHandler;

    @Override
    public final void accept(Object object) {
        Function1 errorHandler = this.$errorHandler;
        Long value = (Long) object;
        i.b.b.a.a.x0(errorHandler, "$exc", value, "it", value);
    }

    public ErrorCallbackConsumer(Function1 errorHandler) {
        this.$errorHandler = errorHandler;
    }
}
