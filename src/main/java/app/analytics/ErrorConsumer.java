/*
 * Adapts a Kotlin function to an RxJava Consumer of Long. It passes each value straight to the
 * wrapped function and discards the function's result.
 */
package app.analytics;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Long> {

    public final kotlin.jvm.functions.Function1<Long, ?> errorCallback;

    public ErrorConsumer(kotlin.jvm.functions.Function1<Long, ?> errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public final void accept(Long value) {
        kotlin.jvm.functions.Function1<Long, ?> exc = this.errorCallback; exc.invoke(value);

    }

}
