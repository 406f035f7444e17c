/*
 * Drives one ad slot. requestAd either serves an already loaded ad, reports a duplicate request
 * while a load is in flight, or reads the slot's ad group through AdRoomUtils. It then hands the
 * group's first ad to requestAdWithDelay, which loads it at once or after the remaining interval.
 * loadAd creates a loader and wraps the caller's callback; after a failure it may retry once with
 * the group's second ad before reporting. The fields loader, loading, callback, loadTask and
 * lastRequestTime form state that these methods share, and release resets it between requests.
 */
package ads.slot;

import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.util.Log;

import com.obleza.adutils.db.AdRoomUtils;

import ad.callback.AdCallback;
import adconfig.AdHelper;
import pb.BaseSplashAd;
import app.ad.model.AdGroup;
import app.ad.model.AdInfo;
import adstats.AdAnalytics;
import adstats.AdFillTask;
import adstats.AdLoadTask;
import adstats.FailHandler;
import adstats.SuccessHandler;
import app.callbacks.ResultCallback;
import app.callbacks.SafeResultCallback;
import app.callbacks.LogUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * plan=0 A计划 不使用广告请求间隔，直接请求新广告
 * plan=1 B计划 使用广告请求间隔，且 intervalSeconds不为0的情况
 *
 * @param slotId 广告位置id
 */
public abstract class AdSlotBase {
    /**
     * Current loader. Its loaded flag is what requestAd treats as a cached ad being available.
     */
    public BaseSplashAd loader;
    /**
     * The slot's ad list and settings, kept across requests and read from the database again only
     * while this is null or its list is empty.
     */
    public AdGroup adGroup;
    /**
     * Epoch millis at which loadAd last started a load. It stays 0 until the first load, so the
     * first interval check passes at once.
     */
    public long lastRequestTime;
    /**
     * Starts at 10 s. When the group is read it becomes loadedCount x 1000, e.g. 30 -> 30000.
     */
    public long intervalMillis; // 广告请求间隔(请求新广告条件)
    /**
     * Listener of the latest requestAd caller. Each call replaces it, and release(true) or the
     * plan B code 13 path set it to null, so later loader events reach no one.
     */
    public AdCallback callback;
    /**
     * True from the moment a load is scheduled or started until success, release or failure
     * handling. requestAd uses it to turn a second request into a report instead of a new load.
     */
    public boolean loading;
    public boolean requestCacheOnComplete; // 广告播放完后是否需要请求广告缓存
    public boolean delayedPlan; // 是否启用延迟请求计划
    public int plan; // 广告请求方案，0 A计划，1 B计划
    /**
     * Handle of the pending delayed request; release and requestAdWithDelay dispose it so that an
     * older timer cannot fire a second load.
     */
    public bc.b_2 loadTask;
    public final long slotId;

    /**
     * Until the ad group is read, a slot uses plan 0 and a 10 s interval; requestAd replaces both
     * from the group.
     */
    public AdSlotBase(long slotId) {
        this.slotId = slotId;
        intervalMillis = 10 * 1000L;
        plan = 0;
    }

    /**
     * Plan 0, or any other plan without delayedPlan, loads at once. With delayedPlan set, a load
     * waits until intervalMillis has passed since lastRequestTime. Every path passes reportId
     * false, so this first attempt may still fall back to the group's second ad.
     */
    public final void requestAdWithDelay(final Activity activity, final AdInfo adInfo) {
        // Set before any waiting, so requestAd calls that arrive during the delay take the
        // in-flight branch instead of scheduling again.
        loading = true;
        if (plan == 0) {
            Log.d("wbAd", "A计划 不使用广告请求间隔，直接请求新广告");
            loadAdDefault(this, activity, adInfo, false, 4, null);
        } else if (delayedPlan) {
            Log.d("wbAd", "B计划 准备加载广告..." + slotId);
            final long offsetMillis = System.currentTimeMillis() - lastRequestTime;
            Log.d("wbAd", "距离上次请求时间..." + (offsetMillis / 1000) + "s");
            // Example: with an interval of 30000 and a last load 12000 ms ago, the load waits
            // 18000 ms and logs 18.0s. A zero or negative offset, as after the clock moves back,
            // loads at once instead of waiting.
            if (intervalMillis <= offsetMillis || offsetMillis <= 0) {
                Log.d("wbAd", "直接可以请求新广告");
                loadAdDefault(this, activity, adInfo, false, 4, null);
            } else {
                if (null != loadTask) {
                    loadTask.dispose();
                }
                final long delay = intervalMillis - offsetMillis;
                Log.d("wbAd", "延迟" + (delay / 1000.0) + "s加载...");

                // Timer callback: it ignores the emitted number and loads the ad captured from
                // this call, just as the immediate paths do.
                final class DelayedRequest extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        ((Number) o).longValue();
                        // request new ad
                        AdSlotBase.loadAdDefault(AdSlotBase.this, activity, adInfo, false, 4, null);
                        return Unit.INSTANCE;
                    }

                    public DelayedRequest() {
                        super(1);
                    }
                }

                // delay and request new ad
                loadTask = zb.f_2.j(delay, TimeUnit.MILLISECONDS)
                        .b(new ResultCallback(NoOpLongConsumer.INSTANCE, 10))
                        .i(Schedulers.io())
                        .d(AndroidSchedulers.mainThread()).e(new ResultCallback(new DelayedRequest(), 11), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
            }
        } else {
            Log.d("wbAd", "B计划 不使用广告请求间隔，直接请求新广告");
            loadAdDefault(this, activity, adInfo, false, 4, null);
        }
    }

    /**
     * Order matters here: an already loaded ad wins, then an in-flight load, then the group
     * lookup. Only after those checks does it release leftovers and request the group's first ad.
     */
    public void requestAd(final Activity activity, final AdCallback cb) {
        Log.e("wbAd", "广告请求..." + slotId);
        // Stored before the checks below, so even when a load is already running, its eventual
        // result goes to this newest caller.
        callback = cb;
        AdInfo adInfo = null;
        // A loaded ad is reported through onSuccess(null) without a new request, and loading is
        // cleared because nothing is in flight.
        if (loader != null && loader.loaded) {
            loading = false;
            Log.d("wbAd", "使用缓存广告...");
            if (null != callback) {
                callback.onSuccess(null);
            }
            return;
        }

        // A second request while loading starts no new load. It only posts an AdLoadTask report
        // for the slot, subscribed on the io scheduler and observed on the main thread.
        if (loading) {
            Log.d("wbAd", "广告正在加载中...");

            Long boxedSlotId = slotId;
            if (boxedSlotId != null) {
                // report
                AdLoadTask reportTask = new AdLoadTask(boxedSlotId);
                SuccessHandler noOpConsumer = SuccessHandler.INSTANCE;
                FailHandler errorConsumer = FailHandler.INSTANCE;
                zb.l_2.create(new SafeResultCallback(reportTask,
                        errorConsumer, 2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultCallback(noOpConsumer, 8), new ResultCallback(errorConsumer, 9));
            }
            return;
        } else if (adGroup == null || adGroup.ads == null || adGroup.ads.isEmpty()) {
            // 初次请求需要读取广告信息

            // 确定广告列表是否存在，如果有则不需要再次读取列表
            adGroup = AdRoomUtils.Companion.getInstance().adDao().getById(slotId);

            // 如果广告列表不存在，而且没有广告则直接退出
            if (adGroup == null || adGroup.ads == null || adGroup.ads.isEmpty()) {
                // When the slot has no ads, the caller gets onFail(15) and nothing loads; plan and
                // interval keep their previous values.
                Log.d("wbAd", "没有可用的广告请求...");
                loading = false;
                if (null != callback) {
                    callback.onFail(15);
                }
                return;
            }

            // 广告列表请求成功，设置plan 和广告请求间隔
            plan = adGroup.index;

            // Any non-zero index counts as plan B, both here and in requestAdWithDelay, which only
            // tests for 0.
            Log.d("wbAd", ("当前广告执行方案..." + (plan == 0 ? "A计划" : "B计划")));

            // These settings are refreshed only on this read, so while the group stays cached,
            // later requests reuse them.
            final int interval = adGroup.loadedCount;
            intervalMillis = interval * 1000L;
            Log.d("wbAd", "广告时间间隔..." + interval + "s");
        }

        // Passing false keeps the callback just stored, while it disposes any pending delayed
        // request and stops the old loader's timers. It also clears loading, which
        // requestAdWithDelay sets again.
        release(false);

        // 从广告列表中选取要请求的广告
        if (adGroup != null && adGroup.ads != null) {
            // Only the first ad is requested here; a second ad, if present, is the failure
            // fallback inside loadAd. A null first entry reaches loadAd, which answers onFail(0).
            adInfo = CollectionsKt.firstOrNull(adGroup.ads);
        }
        requestAdWithDelay(activity, adInfo);
    }

    /**
     * @param release whether to drop the callback as well
     */
    public void release(boolean release) {
        // dispose hold ad requests
        if (null != loadTask) {
            loadTask.dispose();
        }


        // Only the timers are cancelled. The loader stays in place, so its loaded flag can still
        // serve the next requestAd.
        if (null != loader) {
            // cancel timer
            loader.cancelTimers();
        }
        // Cleared unconditionally, so after any release requestAd starts a new load instead of
        // taking the in-flight branch.
        loading = false;
        // remove callback
        if (release) {
            callback = null;
        }
    }

    /**
     * Helper that takes a bit mask: bit 1 forces z to false, so the call in retryFill keeps the
     * callback.
     */
    public static void releaseDefault(AdSlotBase adSlotBase, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        adSlotBase.release(z);
    }

    /**
     * @param activity 当前页面实例
     * @param ad       广告信息
     * @param reportId 是否为填充广告请求
     */
    public void loadAd(final Activity activity, final AdInfo ad, boolean reportId) {
        // Any exception while the loader is created or started lands in the catch below, which
        // answers onFail(1) and releases.
        try {
            if (ad != null) {
                // stop the previous loader
                if (loader != null) {
                    loader.cancelTimers();
                }

                // initialize loader
                loader = AdHelper.createLoader(ad);
                // createLoader may return null. The caller then gets onFail(0), loading is cleared
                // and lastRequestTime is left unchanged.
                if (loader == null) {
                    Log.d("wbAd", "adLoader == null...");
                    loading = false;
                    if (this.callback != null) {
                        callback.onFail(0);
                    }
                    return;
                }

                // lastRequestTime is set below, before the loader runs, so the plan B interval
                // counts from the start of this load, not from its completion.
                Log.e("wbAd", "调用loadAd方法 广告主 -> " + AdAnalytics.INSTANCE.describe(ad.advertiser));

                // update last request time
                lastRequestTime = System.currentTimeMillis();
                loading = true;
                // load ad
                if (loader != null) {
                    // The wrapper reads the callback field when each event happens, so a caller
                    // that requestAd swapped in receives the results of a load begun for an
                    // earlier caller.
                    loader.loadAd(activity, ad, new AdCallback() {
                        @Override
                        public void onRequest() {
                            // Each onRequest posts an AdFillTask report for the slot, the same way
                            // requestAd posts AdLoadTask.
                            Long boxedSlotId = AdSlotBase.this.slotId;
                            if (boxedSlotId != null) {
                                AdFillTask fillTask = new AdFillTask(boxedSlotId);
                                SuccessHandler successHandler = SuccessHandler.INSTANCE;
                                FailHandler failHandler = FailHandler.INSTANCE;
                                zb.l_2.create(new SafeResultCallback(fillTask, failHandler, 2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ResultCallback(successHandler, 8), new ResultCallback(failHandler, 9));
                            }
                        }

                        @Override
                        public void onSuccess(Object info, int... tag) {
                            // Success is reported to analytics and clears loading before the
                            // caller hears of it.
                            Log.d("wbAd", "load success...");
                            // report load success
                            AdAnalytics.INSTANCE.reportLoadResult(AdSlotBase.this.slotId, true, -9999);
                            loading = false;
                            if (callback != null) {
                                callback.onSuccess(info);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // The caller is notified before release(true) drops it. If
                            // requestCacheOnComplete is set, the first ad is then requested again
                            // with callback null, so that load reaches no caller until a later
                            // requestAd stores one.
                            if (callback != null) {
                                callback.onComplete();
                            }

                            Log.e("wbAd", "onAdComplete...");
                            release(true);
                            // 广告播放完后判断是否需要请求缓存广告，只有广告位是闪屏开屏才请求
                            if (requestCacheOnComplete) {
                                Log.e("wbAd", "请求缓存...");
                                AdInfo adInfo = null;
                                if (adGroup != null && adGroup.ads != null) {
                                    adInfo = CollectionsKt.firstOrNull(adGroup.ads);
                                }
                                AdSlotBase.this.requestAdWithDelay(activity, adInfo);
                            }
                        }


                        @Override
                        public void onShow() {
                            if (callback != null) {
                                callback.onShow();
                            }
                        }

                        @Override
                        public void onReady(int ad) {
                            if (callback != null) {
                                callback.onReady(ad);
                            }
                        }


                        // A failed fallback load (reportId true) is logged as event_fillAd and
                        // reported. A failed first load goes to retryFill, except in plan B, where
                        // code 13 only notifies and detaches the caller.
                        @Override
                        public void onFail(int code) {
                            LogUtils.logWithCode("onAdLoadFailed ", code, "wbAd");
                            if (plan == 0) {
                                if (reportId) {
                                    LogUtils.logWithCode("A计划 填充广告请求失败 ", code, "wbAd");
                                    AdAnalytics analytics = AdAnalytics.INSTANCE;
                                    HashMap paramsMap = new HashMap();
                                    paramsMap.put("errorCode", String.valueOf(code));
                                    analytics.logEvent("event_fillAd", paramsMap);
                                    reportFailure(code);
                                } else {
                                    Log.d("wbAd", "A计划 处理失败");
                                    Log.d("wbAd", "A计划 请求填充广告..." + code);
                                    retryFill(code);
                                }
                            } else {
                                if (reportId) { // 不再请求填充
                                    LogUtils.logWithCode("B计划 填充广告请求失败 ", code, "wbAd");
                                    AdAnalytics analytics = AdAnalytics.INSTANCE;
                                    HashMap paramsMap = new HashMap();
                                    paramsMap.put("errorCode", String.valueOf(code));
                                    analytics.logEvent("event_fillAd", paramsMap);
                                    reportFailure(code);
                                } else {
                                    Log.d("wbAd", "B计划 处理失败");
                                    // Code 13 returns before release, so loading stays true and
                                    // the loader keeps running. A requestAd made meanwhile takes
                                    // the in-flight branch and becomes the receiver of the result.
                                    if (code == 13) {
                                        Log.d("wbAd", "B计划 只给前端反馈请求失败，sdk继续执行");
                                        if (null != callback) {
                                            callback.onFail(code);
                                        }
                                        callback = null;
                                        return;
                                    }
                                    Log.d("wbAd", "B计划 请求填充广告..." + code);
                                    retryFill(code);
                                }
                            }
                        }

                        // Example: a list of one ad, or a null second entry, goes straight to
                        // reportFailure. Otherwise it releases without dropping the callback and
                        // calls loadAd with reportId true, so a second failure reports instead of
                        // retrying again.
                        public final void retryFill(int code) {
                            if ((adGroup != null && adGroup.ads != null ? adGroup.ads.size() : 0) >= 2) {
                                AdInfo fillAdInfo = adGroup.ads.get(1);
                                if (fillAdInfo == null) {
                                    Log.d("wbAd", "没有填充广告2");
                                    reportFailure(code);
                                    return;
                                }
                                Log.d("wbAd", "有填充广告...");
                                releaseDefault(AdSlotBase.this, false, 1, null);
                                loadAd(activity, fillAdInfo, true);
                                return;
                            }
                            Log.d("wbAd", "没有填充广1"); // 此时执行失败回调
                            reportFailure(code);
                        }

                        // Tells the caller if it is still attached and reports to analytics for
                        // any code except 13. release(true) then detaches the callback, so later
                        // events from this loader go nowhere.
                        public final void reportFailure(int code) {
                            if (callback != null) {
                                Log.d("wbAd", "反馈前端失败...");
                                if (null != callback) {
                                    callback.onFail(code);
                                }
                            } else {
                                Log.d("wbAd", "已经反馈过，此时直接destroy...");
                            }

                            // report load failure
                            if (code != 13) {
                                AdAnalytics.INSTANCE.reportLoadResult(AdSlotBase.this.slotId, false, code);
                            }
                            release(true);
                        }
                    });
                }
            } else {
                loading = false;
                Log.d("wbAd", "adInfo is null");
                if (callback != null) {
                    callback.onFail(0);
                }
            }
        } catch (Exception ex) {
            // The exception is only printed; the caller gets onFail(1) and release(true) resets
            // the slot.
            ex.printStackTrace();
            // 此时执行失败回调
            if (callback != null) {
                callback.onFail(1);
            }
            release(true);
        }
    }

    /**
     * Helper that takes a bit mask: bit 4 forces z to false, and every call in this class passes
     * 4, so they all load with reportId false.
     */
    public static void loadAdDefault(AdSlotBase adSlotBase, Activity activity, AdInfo adInfo, boolean z, int i, Object obj) {
        if ((i & 4) != 0) {
            z = false;
        }
        adSlotBase.loadAd(activity, adInfo, z);
    }

    /**
     * Returns false when there is no loader; otherwise it asks the loader.
     */
    public final boolean isShowing() {
        BaseSplashAd currentLoader = this.loader;
        return currentLoader == null ? false : currentLoader.isShowing();
    }

    /**
     * Consumer for the timer's number; it reads and discards the value and returns Unit.
     */
    public static final class NoOpLongConsumer extends Lambda implements Function1 {
        public static final NoOpLongConsumer INSTANCE = new NoOpLongConsumer();

        @Override
        public Object invoke(Object o) {
            ((Number) o).longValue();
            return Unit.INSTANCE;
        }

        public NoOpLongConsumer() {
            super(1);
        }
    }
}
