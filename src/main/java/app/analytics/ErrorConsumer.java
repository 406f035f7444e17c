package app.analytics;

public final class ErrorConsumer implements j.a.z.f_2<Long> {

    public final l.o.b.l_2<Long, l.i_2> errorCallback;

    public ErrorConsumer(l.o.b.l_2<Long, l.i_2> errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public final void a(Long value) {
        // Forwards the value unchanged; identical in behavior to ErrorLogConsumer and
        // SuccessConsumer.
        l.o.b.l_2<Long, l.i_2> exc = this.errorCallback; exc.invoke(value);

    }

}
