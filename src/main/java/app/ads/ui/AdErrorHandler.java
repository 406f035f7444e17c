/*
 * Error consumer for the timeout chain built in showAd: it prints the Throwable, logs, and gives
 * the controller's callback 13, the same code TimeoutHandler uses for a real timeout. Unlike
 * TimeoutHandler, it ignores skipped and sends no analytics report.
 */
package app.ads.ui;

import io.reactivex.functions.Consumer;
import android.util.Log;

import ad.callback.AdCallback;


import kotlin.jvm.internal.Intrinsics;

public final class AdErrorHandler implements Consumer {
    public final AdController controller;

    @Override
    public final void accept(Object o) {
        AdController controller = this.controller;
        Throwable e = (Throwable) o;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        e.printStackTrace();
        Log.d("wbAd", "异常。。。超时");
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdRewarded(13);
        }
    }

    public AdErrorHandler(AdController controller) {
        this.controller = controller;
    }
}
