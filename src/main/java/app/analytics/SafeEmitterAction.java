/*
 * Runs a callback with the emitter it receives and sends any Exception it throws to the failure
 * callback instead of propagating it. reportAdResult pairs it with AdStatusReporter and
 * IgnoreFailure.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SafeEmitterAction implements j.a.o_2<Object> {

    public final Function1<? super j.a.n_2<Object>, Unit> successCallback;
    public final Function1<? super Throwable, Unit> failCallback;

    public SafeEmitterAction(Function1<? super j.a.n_2<Object>, Unit> successCallback, Function1<? super Throwable, Unit> failCallback) {
        this.successCallback = successCallback;
        this.failCallback = failCallback;
    }

    @Override
    public final void a(j.a.n_2<Object> it) {
        Function1<? super j.a.n_2<Object>, Unit> callback = this.successCallback;
        Function1<? super Throwable, Unit> fail = this.failCallback;

        try {
            callback.invoke(it);
        } catch (Exception e) {
            fail.invoke(e);
        }

    }

}
