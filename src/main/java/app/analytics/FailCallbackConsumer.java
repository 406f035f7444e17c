package app.analytics;

public final class FailCallbackConsumer implements j.a.z.f_2<Throwable> {

    public final l.o.b.l_2<Throwable, l.i_2> failCallback;

    public FailCallbackConsumer(l.o.b.l_2<Throwable, l.i_2> failCallback) {
        this.failCallback = failCallback;
    }

    @Override
    public final void a(Throwable it) {
        l.o.b.l_2<Throwable, l.i_2> fail = this.failCallback;

        // Forwards the throwable unchanged; the handler alone decides whether it is ignored.
        fail.invoke(it);

    }

}
