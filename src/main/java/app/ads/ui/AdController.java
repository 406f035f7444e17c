/*
 * Base class for ad format controllers. showAd validates a request, stores the callback and
 * AdInfo, starts an optional timeout, resolves positionId through AdFactory and sends an analytics
 * request report. The timeout and countdown handlers hold this controller and act on its shared
 * fields: callback receives every outcome, skipped lets cancelTimeout silence a pending
 * TimeoutHandler, and the two disposable fields are released by cancelTimers, the click listeners
 * and the error handlers. The countdowns read durationSeconds, which showAd may change, so they
 * are meant to start after showAd. renderAd and isShowing are a no-op and false here, for
 * subclasses to override.
 */
package app.ads.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import app.ads.AdFactory;

import app.ad.model.AdInfo;

import app.analytics.AnalyticsTracker;
import app.analytics.FailCallbackConsumer;
import app.analytics.IgnoreFailure;
import app.analytics.IgnoreSuccess;
import app.analytics.ReportAdRequest;
import app.analytics.ReportError;
import app.analytics.SafeEmitterAction;
import app.analytics.SuccessCallbackConsumer;

import ad.callback.AdCallback;

import j.a.l_2;
import j.a.y.b;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class AdController {
    /**
     * Overwritten by each showAd call that passes validation; stays empty until then.
     */
    public String positionId = "";
    /**
     * Countdown length in seconds. It defaults to 4 and is replaced only by a positive
     * adInfo.adDuration, so a later ad with adDuration 0 keeps the previous ad's value.
     */
    public int durationSeconds = 4;
    /**
     * Cleared by loadAd and cancelTimers; nothing in this class sets it to true.
     */
    public boolean loaded;
    /**
     * Last AdInfo accepted by showAd; TimeoutHandler reads its adId for the timeout report.
     */
    public AdInfo adInfo;

    /**
     * Stored only after showAd's checks pass; every handler null-checks it before notifying.
     */
    public AdCallback callback;

    /**
     * Set by startCloseCountdown or startSkipCountdown; each start replaces the field.
     */
    public b countdownDisposable;

    /**
     * Set only when adInfo.timeout is positive; otherwise any earlier value remains.
     */
    public b timeoutDisposable;

    /**
     * 超时计时被取消后为 true，此时超时回调只重置该标记，不再通知失败
     */
    public boolean skipped = false;

    /**
     * 渲染广告，默认不做任何事
     */
    public void renderAd(ViewGroup adRoot, int theme) {
    }

    /**
     * Despite its name this only clears loaded and sends an error report with advertiser,
     * errorCode and adId.
     */
    public final void loadAd(AdInfo adInfo, int errorCode) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        loaded = false;
        AnalyticsTracker instance = AnalyticsTracker.instance;
        ReportError reportError = new ReportError(adInfo.advertiser, errorCode, adInfo.adId);
        Intrinsics.checkNotNullParameter(reportError, "callback");
        IgnoreSuccess success = IgnoreSuccess.INSTANCE;
        IgnoreFailure fail = IgnoreFailure.INSTANCE;
        Intrinsics.checkNotNullParameter(reportError, "callback");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(fail, "fail");
        // The report is wrapped in SafeEmitterAction, subscribed on the io scheduler and observed
        // on the main thread, with IgnoreSuccess and IgnoreFailure as outcome handlers, so the
        // caller neither waits for the result nor hears about it. showAd and TimeoutHandler repeat
        // the same pattern.
        Intrinsics.checkNotNullExpressionValue(l_2.create(new SafeEmitterAction(reportError, fail)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessCallbackConsumer(success), new FailCallbackConsumer(fail)),
                "create<T?> {\n           \u2026  fail(it)\n            })");
    }

    /**
     * Checks run in a fixed order: an unusable Activity reports 17 before an empty adPosition
     * reports 15. Both return before callback, adInfo or any timer is touched, so a rejected call
     * leaves the previous ad's state in place.
     */
    public void showAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");
        int adType = adInfo.adType;
        // 这些类型展示时需要可用的 Activity
        boolean needsActivity = adType == 6 || (adType == 7 && adInfo.advertiser != 1) || adType == 8 || adType == 9;
        if (needsActivity && isActivityUnusable(activity)) {
            callback.onAdRewarded(17);
            return;
        }

        if (TextUtils.isEmpty(adInfo.adPosition)) {
            callback.onAdRewarded(15);
            return;
        }
        this.callback = callback;
        // Reset before the new timeout is scheduled, so a cancelTimeout left over from an earlier
        // ad cannot swallow this one.
        skipped = false;
        if (adInfo.adDuration > 0) {
            durationSeconds = adInfo.adDuration;
        }
        this.adInfo = adInfo;
        if (adInfo.timeout > 0) {
            // The chain is given adInfo.timeout in seconds and observed on the main thread.
            // TimeoutHandler and AdErrorHandler are its consumers, and both can report 13 to the
            // callback. A timeout of 0 skips this block entirely.
            timeoutDisposable = j.a.f_2.j((long) adInfo.timeout, TimeUnit.SECONDS)
                    .d(AndroidSchedulers.mainThread())
                    .e(new TimeoutHandler(this),
                            new AdErrorHandler(this),
                            Functions.EMPTY_ACTION,
                            FlowableInternalHelper.RequestMax.INSTANCE);
        }
        // Computed after adInfo is stored; adPosition is known to be non-empty here, which keeps
        // AdFactory's null check from throwing.
        positionId = AdFactory.getPositionId(adInfo);

        // The request report goes out on every accepted showAd, independent of whether a timeout
        // was scheduled.
        AnalyticsTracker instance = AnalyticsTracker.instance;
        ReportAdRequest reportAdRequest = new ReportAdRequest(adInfo);
        Intrinsics.checkNotNullParameter(reportAdRequest, "callback");
        IgnoreSuccess success = IgnoreSuccess.INSTANCE;
        IgnoreFailure fail = IgnoreFailure.INSTANCE;
        Intrinsics.checkNotNullParameter(reportAdRequest, "callback");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(fail, "fail");
        Intrinsics.checkNotNullExpressionValue(l_2.create(new SafeEmitterAction(reportAdRequest, fail)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessCallbackConsumer(success), new FailCallbackConsumer(fail)),
                "create<T?> {\n           \u2026  fail(it)\n            })");
    }

    public boolean isShowing() {
        return false;
    }

    /**
     * 取中介的错误码；取不到时返回 -9999
     */
    public final int getLoadErrorCode(LoadAdError errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Collection adapterResponses = null;
        ResponseInfo responseInfo = errorCode.getResponseInfo();
        if (responseInfo != null) {
            adapterResponses = responseInfo.getAdapterResponses();
        }

        // With no ResponseInfo or no adapter responses, the top-level code is returned; for
        // example, a LoadAdError with code 3 and no responses gives 3.
        if (adapterResponses == null || adapterResponses.isEmpty()) {
            Log.e("newAd", Intrinsics.stringPlus("没中介 -> ", Integer.valueOf(errorCode.getCode())));
            return errorCode.getCode();
        } else {
            // Only the first adapter response is examined. If it carries no AdError, the result is
            // -9999 even though a top-level code exists.
            ResponseInfo responseInfo1 = errorCode.getResponseInfo();
            AdapterResponseInfo info = null;
            if (responseInfo1 != null) {
                List<AdapterResponseInfo> responses = responseInfo1.getAdapterResponses();
                if (responses != null) {
                    info = CollectionsKt.firstOrNull(responses);
                }
            }

            int code;
            if (info == null) {
                code = -9999;
            } else {
                AdError adError = info.getAdError();
                if (adError == null) {
                    code = -9999;
                } else {
                    code = adError.getCode();
                    Log.e("newAd", "中介 -> " + info.getAdapterClassName() + ", " + code + ", msg=" + adError.getMessage());
                }
            }

            return code;
        }
    }

    public final boolean isActivityUnusable(Activity activity) {
        // A null Activity counts as unusable, so passing null sends showAd and closeIfUnusable
        // down the 17 path.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Disposes only a live timeout, but always sets skipped, so a TimeoutHandler that still runs
     * afterwards just clears the flag instead of reporting 13; the next showAd resets skipped.
     */
    public void cancelTimeout() {
        if (timeoutDisposable != null && (timeoutDisposable != null && !timeoutDisposable.isDisposed())) {
            timeoutDisposable.dispose();
        }
        skipped = true;
    }

    public final void startCloseCountdown(ViewGroup adRoot) {
        Intrinsics.checkNotNullParameter(adRoot, "adRoot");
        // The chain is built from durationSeconds + 1 and one-second units and observed on the
        // main thread. Each value reaches CloseCountdownTickHandler and failures reach
        // CountdownFailureHandler; the result replaces countdownDisposable, which the handlers
        // dispose when the ad ends.
        countdownDisposable = j.a.f_2
                .c(0L, durationSeconds + 1L, 0L, 1L, TimeUnit.SECONDS)
                .d(AndroidSchedulers.mainThread()).e(new CloseCountdownTickHandler(adRoot, this),
                        new CountdownFailureHandler(this),
                Functions.EMPTY_ACTION,
                FlowableInternalHelper.RequestMax.INSTANCE);
        return;
    }

    public final void startSkipCountdown(ViewGroup adRoot) {
        Intrinsics.checkNotNullParameter(adRoot, "adRoot");
        // Same construction as startCloseCountdown, but feeding SkipCountdownTickHandler and
        // CountdownErrorHandler, which keep the text unclickable until near the end.
        countdownDisposable = j.a.f_2
                .c(0L, durationSeconds + 1L, 0L, 1L, TimeUnit.SECONDS)
                .d(AndroidSchedulers.mainThread()).e(new SkipCountdownTickHandler(adRoot, this),
                        new CountdownErrorHandler(this),
                Functions.EMPTY_ACTION,
                FlowableInternalHelper.RequestMax.INSTANCE);
        return;
    }

    /**
     * Unlike cancelTimeout, this leaves skipped untouched. Also clears loaded.
     */
    public void cancelTimers() {
        // Called at every terminal point by the tick, error and click handlers, so loaded ends
        // false after any close or failure.
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        loaded = false;
    }

    /**
     * Reports 17 only when an earlier showAd stored a callback; otherwise an unusable Activity is
     * ignored silently.
     */
    public void closeIfUnusable(Activity activity) {
        if (isActivityUnusable(activity)) {
            if (callback == null) {
                return;
            }
            callback.onAdRewarded(17);
        }
    }
}
