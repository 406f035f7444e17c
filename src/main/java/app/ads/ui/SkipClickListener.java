/*
 * Click handler that CloseCountdownTickHandler attaches to tvTime on every value, so the ad can be
 * closed at any point. It reports onAdClosed, disposes countdownDisposable and calls cancelTimers,
 * matching SkipAdClickListener step for step.
 */
package app.ads.ui;

import android.view.View;

import ad.callback.AdCallback;

import j.a.y.b;

import kotlin.jvm.internal.Intrinsics;

public final class SkipClickListener implements View.OnClickListener {
    public final AdController controller;

    @Override
    public final void onClick(View v) {
        AdController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
        b disposable = controller.countdownDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        controller.cancelTimers();
    }


    public SkipClickListener(AdController controller) {
        this.controller = controller;
    }
}
