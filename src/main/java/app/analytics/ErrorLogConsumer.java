/*
 * Adapts a Unit-returning Kotlin function to an RxJava Consumer of Long, forwarding each received
 * value to it unchanged.
 */
package app.analytics;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorLogConsumer implements Consumer<Long> {

    public final Function1<Long, Unit> errorCallback;

    public ErrorLogConsumer(Function1<Long, Unit> errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public final void accept(Long value) {
        Function1<Long, Unit> exc = this.errorCallback; exc.invoke(value);

    }

}
