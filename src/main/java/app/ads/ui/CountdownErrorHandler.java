/*
 * Error consumer for startSkipCountdown. It prints the Throwable, disposes countdownDisposable,
 * reports onAdRewarded(0) if a callback is stored, then calls cancelTimers, which disposes both
 * chains and clears loaded. Its body matches CountdownFailureHandler.
 */
package app.ads.ui;

import io.reactivex.functions.Consumer;
import ad.callback.AdCallback;

import j.a.y.b;


import kotlin.jvm.internal.Intrinsics;

public final class CountdownErrorHandler implements Consumer {
    public final AdController controller;

    @Override
    public final void accept(Object o) {
        AdController controller = this.controller;
        Throwable e = (Throwable) o;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        e.printStackTrace();
        b disposable = controller.countdownDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdRewarded(0);
        }
        controller.cancelTimers();
    }

    public CountdownErrorHandler(AdController controller) {
        this.controller = controller;
    }
}
