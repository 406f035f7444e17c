/*
 * Adapts an RxJava Consumer to a Kotlin function by passing each received value, cast to
 * Throwable, to the stored callback.
 */
package app.feedback;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ErrorConsumer implements Consumer {
    public final Function1 errorCallback;

    @Override
    public final void accept(final Object value) {
        final Function1 $fail = this.errorCallback;
        // A value that is not a Throwable fails here with ClassCastException.
        final Throwable it = (Throwable) value;
        $fail.invoke(it);
    }

    public ErrorConsumer(final Function1 errorCallback) {
        super();
        this.errorCallback = errorCallback;
    }
}
