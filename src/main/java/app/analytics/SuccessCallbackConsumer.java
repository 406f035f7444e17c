package app.analytics;

import kotlin.jvm.functions.Function1;

public final class SuccessCallbackConsumer implements j.a.z.f_2<Object> {

    public final Function1<Object, l.i_2> successCallback;

    public SuccessCallbackConsumer(Function1<Object, l.i_2> successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public final void a(Object value) {
        // Forwards any value unchanged; a null callback would throw on the first value.
        Function1<Object, l.i_2> success = this.successCallback; success.invoke(value);

    }

}
