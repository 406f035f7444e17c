/*
 * Error consumer for startCloseCountdown, with the same steps as CountdownErrorHandler. It prints
 * the Throwable, disposes countdownDisposable and reports onAdRewarded(0) through any stored
 * callback. It then calls cancelTimers to stop the timeout and clear loaded.
 */
package app.ads.ui;

import io.reactivex.functions.Consumer;
import ad.callback.AdCallback;

import j.a.y.b;


import kotlin.jvm.internal.Intrinsics;

public final class CountdownFailureHandler implements Consumer {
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

    public CountdownFailureHandler(AdController controller) {
        this.controller = controller;
    }
}
