/*
 * RxJava consumer that forwards each emitted item to a Unit-returning Kotlin function. In
 * reportAdResult it wraps IgnoreSuccess, so items are discarded.
 */
package app.analytics;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuccessCallbackConsumer implements Consumer<Object> {

    public final Function1<Object, Unit> successCallback;

    public SuccessCallbackConsumer(Function1<Object, Unit> successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public final void accept(Object value) {
        Function1<Object, Unit> success = this.successCallback; success.invoke(value);

    }

}
