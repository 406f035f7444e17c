/*
 * Consumer that casts each emitted item to Long and passes it, with the stored success handler, to
 * helper x0. A non-Long item throws ClassCastException first.
 */
package app.misc;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class SuccessCallbackConsumer
implements Consumer {
    public final Function1 $successHandler;

    @Override
    public final void accept(Object object) {
        Function1 successHandler = this.$successHandler;
        Long value = (Long) object;
        i.b.b.a.a.x0(successHandler, "$success", value, "it", value);
    }

    public SuccessCallbackConsumer(Function1 successHandler) {
        this.$successHandler = successHandler;
    }
}
