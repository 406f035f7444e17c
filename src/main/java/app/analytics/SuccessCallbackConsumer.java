package app.analytics;

public final class SuccessCallbackConsumer implements j.a.z.f_2<Object> {

    public final l.o.b.l_2<Object, l.i_2> successCallback;

    public SuccessCallbackConsumer(l.o.b.l_2<Object, l.i_2> successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public final void a(Object value) {
        // Forwards any value unchanged; a null callback would throw on the first value.
        l.o.b.l_2<Object, l.i_2> success = this.successCallback; success.invoke(value);

    }

}
