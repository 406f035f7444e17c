package app.analytics;

public final class SuccessConsumer implements j.a.z.f_2<Long> {

    public final l.o.b.l_2<Long, l.i_2> successCallback;

    public SuccessConsumer(l.o.b.l_2<Long, l.i_2> successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public final void a(Long value) {
        // Passes each value straight through; a null callback throws on the first value.
        l.o.b.l_2<Long, l.i_2> success = this.successCallback; success.invoke(value);

    }

}
