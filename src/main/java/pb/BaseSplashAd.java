/*
 * Base class for a splash ad that drives loading, a load timeout and an on-screen countdown,
 * reporting outcomes through an AdCallback. loadAd checks the request, stores the callback and
 * AdInfo, starts the load-timeout timer in countdownTimer and sends a load report to AdAnalytics.
 * Once the ad is shown, startCountdown or startSkipCountdown puts a per-second timer in uiTimer
 * that feeds CountdownObserver. CountdownObserver, SkipClickListener and TimeoutHandler all act on
 * this object's public fields, and their ad-ending paths call cancelTimers to dispose both timers.
 */
package pb;

import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.callbacks.SafeResultCallback;
import app.callbacks.ResultCallback;

import adconfig.AdHelper;

import ad.callback.AdCallback;

import app.ad.model.AdInfo;

import adstats.AdAnalytics;
import adstats.AdEventCallback;
import adstats.AdLoadCallback;
import adstats.FailHandler;
import adstats.SuccessHandler;

import zb.l_2;

public abstract class BaseSplashAd {
    /**
     * Receives the outcome. loadAd sets it, and TimeoutHandler sets it to null after a load
     * timeout, so every caller null-checks it and later events reach no one.
     */
    public AdCallback listener;
    /**
     * Set by pauseTimer and cleared by loadAd; a load timeout that fires while it is set only
     * clears it instead of reporting an error.
     */
    public boolean paused;
    public boolean loaded;
    public AdInfo adInfo;

    public String adKey = "";
    public boolean timedOut;
    /**
     * Seconds of on-screen countdown. It stays 4 unless a load supplies a positive adDuration,
     * and it keeps the last such value across later loads.
     */
    public int timeoutSeconds = 4;
    /**
     * Load-timeout timer started in loadAd and disposed by pauseTimer and cancelTimers.
     */
    public Disposable countdownTimer;
    /**
     * Per-second on-screen countdown; each start method overwrites it with a new timer.
     */
    public Disposable uiTimer;

    public boolean isShowing() {
        return false;
    }

    /**
     * Reports an ad event with the ad's platform and id, clearing loaded first. Results are
     * observed on the main thread.
     */
    public final void dispatchAdEvent(AdInfo adInfo, int event) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        this.loaded = false;
        AdAnalytics analytics = AdAnalytics.INSTANCE;
        long adId = adInfo.adId;
        AdEventCallback eventCallback = new AdEventCallback(adInfo.advertiser, event, adId);
        Intrinsics.checkNotNullParameter(eventCallback, "callback");
        SuccessHandler success = SuccessHandler.INSTANCE;
        FailHandler fail = FailHandler.INSTANCE;
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(fail, "fail");
        Intrinsics.checkNotNullExpressionValue(l_2.create(new SafeResultCallback(eventCallback, fail, 2))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback(success, 8), new ResultCallback(fail, 9)),
                "create<T?> {\n           \u2026  fail(it)\n            })");
    }

    public void onAdShown(ViewGroup container, int timeoutSeconds) {
    }

    public final void startCountdown(ViewGroup adRoot) {
        // Countdown kind 0: each tick goes to CountdownObserver kind 0, which closes the ad once a
        // tick reaches timeoutSeconds. A stream error goes to TimeoutHandler kind 2, which reports
        // error 0 and cancels the timers.
        this.uiTimer = zb.f_2.c(0L, this.timeoutSeconds + 1L, 0L, 1L, TimeUnit.SECONDS).d(AndroidSchedulers.mainThread()).e(new CountdownObserver(adRoot, this, 0), new TimeoutHandler(this, 2), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
    }

    public final void startSkipCountdown(ViewGroup adRoot) {
        // Same timer as startCountdown, but with CountdownObserver kind 1, whose close label is
        // clickable from the first tick, and TimeoutHandler kind 3 for errors.
        this.uiTimer = zb.f_2.c(0L, this.timeoutSeconds + 1L, 0L, 1L, TimeUnit.SECONDS).d(AndroidSchedulers.mainThread()).e(new CountdownObserver(adRoot, this, 1), new TimeoutHandler(this, 3), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
    }

    /**
     * Shared cleanup for ending the ad. The fields are not nulled, so the disposed timers stay
     * referenced until the next start overwrites them.
     */
    public void cancelTimers() {
        Disposable timer = this.countdownTimer;
        if (timer != null) {
            timer.dispose();
        }

        timer = this.uiTimer;
        if (timer != null) {
            timer.dispose();
        }

        this.loaded = false;
    }

    /**
     * Picks the most specific error code: with no adapter responses it returns the top-level code,
     * otherwise the code of the first adapter's AdError. Example: a LoadAdError with code 3 and an
     * empty adapter list returns 3; with one adapter whose AdError code is 2, it returns 2.
     */
    public final int getLoadErrorCode(LoadAdError error) {
        int noAdapters;
        AdapterResponseInfo info = null;
        ResponseInfo responseInfo = error.getResponseInfo();
        Collection responses;
        if (responseInfo == null) {
            responses = null;
        } else {
            responses = responseInfo.getAdapterResponses();
        }

        if (responses != null && !responses.isEmpty()) {
            noAdapters = 0;
        } else {
            noAdapters = 1;
        }
        int code;
        if (noAdapters != 0) {
            Log.e("newAd", "没中介 -> " + error.getCode());
            code = error.getCode();
        } else {
            ResponseInfo adapterInfo = error.getResponseInfo();
            if (adapterInfo != null) {
                List<AdapterResponseInfo> adapterResponses = adapterInfo.getAdapterResponses();
                if (adapterResponses != null) {
                    info = CollectionsKt.firstOrNull(adapterResponses);
                }
            }
            // -9999 marks a mediation failure without an adapter error
            if (info == null) {
                return -9999;
            }
            AdError adError = info.getAdError();
            if (adError == null) {
                return -9999;
            }
            code = adError.getCode();
            Log.e("newAd",
                    "中介 -> " + info.getAdapterClassName() + ", " + code + ", msg=" + adError.getMessage());
        }
        return code;
    }

    /**
     * True for a null, finishing or destroyed activity; loadAd and onActivityDestroyed both turn
     * this into error 17.
     */
    public final boolean isActivityUnusable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Rejects the request with 17 when the ad type needs a live activity and none is usable, or
     * with 15 when adPosition is empty. Only after both checks pass does it replace listener and
     * reset timedOut and paused, so a rejected call leaves the earlier load's state unchanged.
     */
    public void loadAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // These ad types can only be shown with a live activity
        boolean needsActivity;
        // By operator precedence, type 7 needs an activity only when advertiser is not 1; types 6,
        // 8 and 9 always do.
        if (adInfo.adType == 6 || adInfo.adType == 7 && adInfo.advertiser != 1 || adInfo.adType == 8 || adInfo.adType == 9) {
            needsActivity = true;
        } else {
            needsActivity = false;
        }

        if (needsActivity && this.isActivityUnusable(activity)) {
            callback.onAdError(17);
        } else {
            if (TextUtils.isEmpty(adInfo.adPosition)) {
                callback.onAdError(15);
                return;
            }

            this.listener = callback;
            this.timedOut = false;
            this.paused = false;
            if (adInfo.adDuration > 0) {
                this.timeoutSeconds = adInfo.adDuration;
            }

            this.adInfo = adInfo;
            // A non-positive timeout starts no timer, and any countdownTimer from an
            // earlier load is kept.
            if (adInfo.timeout > 0) {
                // The first item goes to TimeoutHandler kind 0 and an error goes to kind 1; both
                // report error 13 and drop the listener.
                this.countdownTimer = zb.f_2.j(adInfo.timeout, TimeUnit.SECONDS).d(AndroidSchedulers.mainThread()).e(new TimeoutHandler(this, 0), new TimeoutHandler(this, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
            }

            this.adKey = AdHelper.getAdKey(adInfo);
            AdAnalytics analytics = AdAnalytics.INSTANCE;
            AdLoadCallback loadCallback = new AdLoadCallback(adInfo);
            Intrinsics.checkNotNullParameter(loadCallback, "callback");
            SuccessHandler success = SuccessHandler.INSTANCE;
            FailHandler fail = FailHandler.INSTANCE;
            Intrinsics.checkNotNullParameter(success, "success");
            Intrinsics.checkNotNullParameter(fail, "fail");
            // The load report runs on the io scheduler, and its success and failure handlers run
            // on the main thread; the returned Disposable is not stored.
            Intrinsics.checkNotNullExpressionValue(l_2.create(new SafeResultCallback(loadCallback, fail, 2))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultCallback(success, 8), new ResultCallback(fail, 9)),
                    "create<T?> {\n           \u2026  fail(it)\n            })");
            this.loaded = false;
        }
    }

    /**
     * Disposes only the load-timeout timer, not uiTimer, and marks the ad paused.
     */
    public void pauseTimer() {
        boolean active = false;
        if (this.countdownTimer != null && !this.countdownTimer.isDisposed()) {
            active = true;
        }

        if (active && this.countdownTimer != null) {
            this.countdownTimer.dispose();
        }

        this.paused = true;
    }

    /**
     * Reports error 17 when the activity is unusable, but leaves the timers and the listener as
     * they are.
     */
    public void onActivityDestroyed(Activity activity) {
        if (this.isActivityUnusable(activity)) {
            AdCallback callback = this.listener;
            if (callback != null) {
                callback.onAdError(17);
            }
        }

    }
}
