/*
 * Adapts two callbacks into an ObservableOnSubscribe. The three null checks run before the
 * callback does. Only Exception subclasses are routed to the fail callback; Errors propagate to
 * RxJava. The emitter is not signalled on failure, so subscribers see onError or onComplete only
 * if the callback emitted it before throwing.
 */
package app.misc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.functions.Function1;

//把发射器交给回调，出现异常时交给失败回调
public final class SubscribeAction implements ObservableOnSubscribe {

    public final Function1 callback;
    public final Function1 failCallback;

    public SubscribeAction(Function1 callback, Function1 failCallback) {
        super();
        this.callback = callback;
        this.failCallback = failCallback;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Function1 onSubscribe = callback;
        Function1 onFail = failCallback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSubscribe, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onFail, "$fail");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "it");
        try {
            onSubscribe.invoke(emitter);
        } catch (Exception e) {
            onFail.invoke(e);
        }
    }
}
