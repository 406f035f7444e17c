/*
 * Consumer that passes each emitted item unchanged to the stored function, with no Long cast. It
 * checks the handler for null on every call and throws if it was constructed with null.
 */
package app.misc;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessInvokeConsumer
implements Consumer {
    public final Function1 $successHandler;

    @Override
    public final void accept(Object object) {
        Function1 successHandler = this.$successHandler;
        Intrinsics.checkNotNullParameter(successHandler, "$success");
        successHandler.invoke(object);
    }

    public SuccessInvokeConsumer(Function1 successHandler) {
        this.$successHandler = successHandler;
    }
}
