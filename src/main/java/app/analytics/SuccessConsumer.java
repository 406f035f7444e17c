/*
 * Adapts a Kotlin function to an RxJava Consumer of Long. It passes each value to that function
 * and ignores whatever the function returns.
 */
package app.analytics;

import io.reactivex.functions.Consumer;

public final class SuccessConsumer implements Consumer<Long> {

    public final kotlin.jvm.functions.Function1<Long, ?> successCallback;

    public SuccessConsumer(kotlin.jvm.functions.Function1<Long, ?> successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public final void accept(Long value) {
        kotlin.jvm.functions.Function1<Long, ?> success = this.successCallback; success.invoke(value);

    }

}
