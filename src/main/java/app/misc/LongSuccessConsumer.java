/*
 * Does the same as LongResultConsumer: it casts each received value to Long and hands it to the
 * stored callback. A value of another type throws ClassCastException first.
 */
package app.misc;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final   class LongSuccessConsumer implements Consumer {
    public final Function1 callback;

    public LongSuccessConsumer(Function1 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        Function1 onSuccess = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSuccess, "$success");
        Long result = (Long)value;
        onSuccess.invoke(result);
    }
}
