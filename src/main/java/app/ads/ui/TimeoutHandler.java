/*
 * Value consumer for the timeout chain built in showAd. It first checks the controller's skipped
 * flag: if cancelTimeout set it, the flag is reset and nothing is reported. Otherwise the callback
 * gets onAdRewarded(13), and when an AdInfo is stored, a ReportTimeout carrying its adId is sent
 * in the background with its outcomes ignored.
 */
package app.ads.ui;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.util.Log;

import app.analytics.AnalyticsTracker;
import app.analytics.FailCallbackConsumer;
import app.analytics.IgnoreFailure;
import app.analytics.IgnoreSuccess;
import app.analytics.ReportTimeout;
import app.analytics.SafeEmitterAction;
import app.analytics.SuccessCallbackConsumer;

import app.ad.model.AdInfo;

import ad.callback.AdCallback;

import j.a.l_2;


import kotlin.jvm.internal.Intrinsics;

public final class TimeoutHandler implements Consumer {
    public final AdController controller;

    @Override
    public final void accept(Object l) {
        AdController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Log.d("wbAd", "超时");
        // Resetting here means one cancelTimeout silences at most one pending timeout.
        if (controller.skipped) {
            controller.skipped = false;
            return;
        }
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            // The callback is notified before the report, so it fires even when adInfo is null.
            adCallback.onAdRewarded(13);
        }
        AnalyticsTracker instance = AnalyticsTracker.instance;
        AdInfo adInfo = controller.adInfo;
        Long adId = null;
        if (adInfo != null) {
            adId = Long.valueOf(adInfo.adId);
        }
        // adId boxes a primitive long, so it is null only when no adInfo was stored, and in that
        // case no report is sent.
        if (adId == null) {
            return;
        }
        ReportTimeout reportTimeout = new ReportTimeout(adId);
        Intrinsics.checkNotNullParameter(reportTimeout, "callback");
        IgnoreSuccess success = IgnoreSuccess.INSTANCE;
        IgnoreFailure fail = IgnoreFailure.INSTANCE;
        Intrinsics.checkNotNullParameter(reportTimeout, "callback");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(fail, "fail");
        Intrinsics.checkNotNullExpressionValue(l_2.create(new SafeEmitterAction(reportTimeout, fail)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessCallbackConsumer(success), new FailCallbackConsumer(fail)),
                "create<T?> {\n           \u2026  fail(it)\n            })");
    }


    public TimeoutHandler(AdController controller) {
        this.controller = controller;
    }
}
