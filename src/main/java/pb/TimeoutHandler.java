/*
 * Consumers for the timers started by BaseSplashAd, selected by kind: 0 handles the load timeout
 * firing, 1 an error in that timer, and 2 or any other value an error in an on-screen countdown.
 * The load-timeout branches report error 13 and set listener to null, so no later callback reaches
 * the caller. The countdown branches report error 0 and run cancelTimers.
 */
package pb;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;


import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.callbacks.SafeResultCallback;
import app.callbacks.ResultCallback;

import app.ad.model.AdInfo;

import adstats.AdAnalytics;
import adstats.AdResultHolder;
import adstats.FailHandler;
import adstats.SuccessHandler;

import ad.callback.AdCallback;

import zb.l_2;

public final class TimeoutHandler implements Consumer {

    public final BaseSplashAd owner;
    public final int kind;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                {
                    BaseSplashAd splash = owner;
                    Long it = (Long) value;
                    Intrinsics.checkNotNullParameter(splash, "this$0");
                    Log.d("wbAd", "超时");
                    // Set before the paused check, so timedOut is true even when the timeout is
                    // ignored.
                    splash.timedOut = true;
                    // A paused ad ignores this timeout: the flag is cleared, no error or report is
                    // sent, and listener is kept.
                    if (splash.paused) {
                        splash.paused = false;
                        return;
                    } else {
                        AdCallback callback = splash.listener;
                        if (callback != null) {
                            callback.onAdError(13);
                        }

                        AdAnalytics analytics = AdAnalytics.INSTANCE;
                        AdInfo info = splash.adInfo;
                        Long adId;
                        // Without an AdInfo there is no id to report, so only the error callback
                        // runs.
                        if (info == null) {
                            adId = null;
                        } else {
                            adId = info.adId;
                        }
                        if (adId != null) {
                            AdResultHolder request = new AdResultHolder(adId);
                            SuccessHandler success = SuccessHandler.INSTANCE;
                            FailHandler fail = FailHandler.INSTANCE;
                            Intrinsics.checkNotNullParameter(success, "success");
                            Intrinsics.checkNotNullParameter(fail, "fail");
                            // The timeout report runs on the io scheduler, and its handlers run on
                            // the main thread.
                            Intrinsics.checkNotNullExpressionValue(l_2.create(new SafeResultCallback(request, fail, 2))
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ResultCallback(success, 8), new ResultCallback(fail, 9)),
                                    "create<T?> {\n           \u2026  fail(it)\n            })");
                        }

                        // Cleared last, so the callback above still receives error 13; any later
                        // countdown or click event then finds no listener.
                        splash.listener = null;
                        return;
                    }
                }
            case 1:
                {
                    BaseSplashAd splash = owner;
                    // Unlike kind 0, this path ignores paused and does not set timedOut.
                    Throwable error = (Throwable) value;
                    Intrinsics.checkNotNullParameter(splash, "this$0");
                    error.printStackTrace();
                    Log.d("wbAd", "异常。。。超时");
                    AdCallback callback = splash.listener;
                    if (callback != null) {
                        callback.onAdError(13);
                    }
                    // Only the listener is dropped here; no timer is cancelled.
                    splash.listener = null;
                    return;
                }
            case 2:
                {
                    BaseSplashAd splash = owner;
                    Throwable error = (Throwable) value;
                    Intrinsics.checkNotNullParameter(splash, "this$0");
                    error.printStackTrace();
                    // The countdown error branches are identical: the failed countdown is stopped
                    // before error 0 is reported, then cancelTimers also stops the load timeout.
                    Disposable uiTimer = splash.uiTimer;
                    if (uiTimer != null) {
                        uiTimer.dispose();
                    }

                    AdCallback callback = splash.listener;
                    if (callback != null) {
                        callback.onAdError(0);
                    }
                    splash.cancelTimers();
                    return;
                }
            default:
                {
                    BaseSplashAd splash = owner;
                    Throwable error = (Throwable) value;
                    Intrinsics.checkNotNullParameter(splash, "this$0");
                    error.printStackTrace();
                    Disposable uiTimer = splash.uiTimer;
                    if (uiTimer != null) {
                        uiTimer.dispose();
                    }

                    AdCallback callback = splash.listener;
                    if (callback != null) {
                        callback.onAdError(0);
                    }

                    splash.cancelTimers();
                    return;
                }
        }
    }

    public TimeoutHandler(BaseSplashAd owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
