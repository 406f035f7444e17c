package app.analytics;

public final class SafeEmitterAction implements j.a.o_2<Object> {

    public final l.o.b.l_2<? super j.a.n_2<Object>, l.i_2> successCallback;
    public final l.o.b.l_2<? super Throwable, l.i_2> failCallback;

    public SafeEmitterAction(l.o.b.l_2<? super j.a.n_2<Object>, l.i_2> successCallback, l.o.b.l_2<? super Throwable, l.i_2> failCallback) {
        this.successCallback = successCallback;
        this.failCallback = failCallback;
    }

    @Override
    public final void a(j.a.n_2<Object> it) {
        l.o.b.l_2<? super j.a.n_2<Object>, l.i_2> callback = this.successCallback;
        l.o.b.l_2<? super Throwable, l.i_2> fail = this.failCallback;

        // Exceptions from the success callback go to failCallback instead of propagating; Error
        // subclasses are not caught and still escape.
        try {
            callback.invoke(it);
        } catch (Exception e) {
            fail.invoke(e);
        }

    }

}
