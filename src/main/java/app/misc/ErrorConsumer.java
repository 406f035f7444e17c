/*
 * Receives each value from an RxJava stream, casts it to Throwable and passes it to the stored
 * callback. A non-Throwable value fails with ClassCastException before the callback runs.
 */
package app.misc;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ErrorConsumer implements Consumer {
    public final Function1 failCallback;

    public ErrorConsumer(Function1 failCallback) {
        super();
        this.failCallback = failCallback;
    }

    @Override
    public final void accept(Object value) {
        Function1 callback = failCallback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$fail");
        Throwable error = (Throwable)value;
        callback.invoke(error);
    }

}
