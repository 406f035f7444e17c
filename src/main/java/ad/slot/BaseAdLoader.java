/*
 * Loads one advertising slot from a stored configuration and relays the outcome to a caller's
 * AdCallback. requestAd is the entry point: it reuses an already loaded controller, declines while
 * a load is running, and otherwise reads the slot's AdGroup from the Room database by adSlotId. It
 * then hands the first AdInfo to scheduleRequest, which loads at once or, under plan B with
 * delayEnabled, waits out the rest of intervalMillis. loadAd builds a controller through AdFactory
 * and wraps the caller's callback, retrying a failure once with the second AdInfo as a fill ad.
 * State lives in public fields shared by these methods, and reset clears timers and the loading
 * flag.
 */
package ad.slot;

import android.app.Activity;
import android.util.Log;

import com.obleza.adutils.db.AdRoomUtils;

import app.ads.AdFactory;
import app.analytics.AnalyticsTracker;
import app.analytics.ErrorConsumer;
import app.analytics.FailCallbackConsumer;
import app.analytics.IgnoreFailure;
import app.analytics.IgnoreSuccess;
import app.analytics.ReportClick;
import app.analytics.ReportLoading;
import app.analytics.SafeEmitterAction;
import app.analytics.SuccessCallbackConsumer;
import app.analytics.SuccessConsumer;
import ad.callback.AdCallback;
import app.ad.model.AdGroup;
import app.ad.model.AdInfo;
import app.ads.ui.AdController;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Each subclass passes its own adSlotId; DrawAdSlot and PreloadAdSlot also switch on delayEnabled,
 * and PreloadAdSlot cacheEnabled, before delegating to requestAd.
 */
public abstract class BaseAdLoader {

    /**
     * Key used to fetch the slot's AdGroup from the database and to tag the analytics reports.
     */
    public final long adSlotId;

    /**
     * Wall-clock time at which loadAd last created a controller; it stays 0 until then, which
     * makes the first gap in scheduleRequest huge and the first load immediate.
     */
    public long lastRequestTime;

    /**
     * Minimum spacing between requests under plan B with delayEnabled; overwritten from
     * adConfig.loadedCount in seconds when the config is read, e.g. loadedCount 8 gives 8000.
     */
    public long intervalMillis = 10 * 1000L;

    /**
     * True from scheduling until success, failure or reset; while it is true, requestAd only
     * reports a loading event and returns.
     */
    public boolean loading;

    /**
     * 0 selects plan A and any other value plan B; taken from adConfig.index when the config is
     * loaded.
     */
    public int planType = 0;

    /**
     * When set, closing an ad at once schedules a fresh load of the first configured ad, so one
     * can be ready for the next requestAd.
     */
    public boolean cacheEnabled;

    /**
     * Enables the interval wait in scheduleRequest; it has no effect under plan A.
     */
    public boolean delayEnabled;

    /**
     * Cached slot configuration; ads[0] is the primary ad and ads[1], if present, the fill ad
     * tried after a failure.
     */
    public AdGroup adConfig;

    /**
     * Controller for the current ad; each loadAd call replaces it, and its loaded flag lets
     * requestAd reuse it.
     */
    public AdController adLoader;

    /**
     * Caller's listener; a full reset or a plan B code 13 failure sets it to null, after which
     * controller events are no longer forwarded.
     */
    public AdCallback callback;

    /**
     * Pending delayed load; it is disposed before being replaced and on every reset, so at most
     * one delayed load is pending.
     */
    public Disposable delayTimer;

    public BaseAdLoader(long adSlotId) {
        this.adSlotId = adSlotId;
    }
    /**
     * Marks the slot as loading and decides when loadAd runs for adInfo. Example under plan B with
     * delayEnabled: with intervalMillis 10000 and the last request 3000 ms ago, c is 3000 and the
     * load waits 7000 ms; a request 12000 ms ago loads at once.
     */
    public final void scheduleRequest(final Activity activity, final AdInfo adInfo) {
        loading = true;
        if (planType == 0) {
            // A计划 不使用请求间隔，直接请求新广告
            Log.d("wbAd", "A计划 不使用广告请求间隔，直接请求新广告");
            loadAd(activity, adInfo, false);
        } else {
            if (delayEnabled) {
                // b计划策略 判断上次请求和这次请求的间隔，是不是在n秒内，如果不在就直接请求新的，如果在就延迟剩余的时间再去加载。
                Log.d("wbAd", "B计划 准备加载广告..." + adSlotId);
                long curRequestTime = System.currentTimeMillis();
                long c = (curRequestTime - lastRequestTime);
                Log.d("wbAd", "距离上次请求时间..." + (c / 1000) + "s");
                // The c > 0 test also sends a zero or negative gap (clock moved back, or the same
                // millisecond) straight to loading.
                if (intervalMillis > c && c > 0) {
                    // Disposing the old timer keeps a burst of calls from queuing several loads.
                    if (delayTimer != null) {
                        delayTimer.dispose();
                    }
                    final long delay = intervalMillis - c;
                    Log.d("wbAd", "延迟" + delay / 1000.0 + "s加载...");
                    // The timer runs on the io scheduler but delivers on the main thread, so
                    // loadAd runs on the main thread, as it does on the direct paths.
                    delayTimer = Flowable.timer(delay, TimeUnit.MILLISECONDS)
                            .doOnNext(new ErrorConsumer(LoadErrorHandler.INSTANCE))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SuccessConsumer(new Function1<Long, Unit>() {
                                @Override
                                public Unit invoke(Long it) {
                                    loadAd(activity, adInfo, false);
                                    return Unit.INSTANCE;
                                }
                            }));

                } else {
                    Log.d("wbAd", "直接可以请求新广告");
                    loadAd(activity, adInfo, false);
                }
            } else {
                Log.d("wbAd", "B计划 不使用广告请求间隔，直接请求新广告");
                loadAd(activity, adInfo, false);
            }
        }
    }

    /**
     * Stops the pending delayed load and the controller's timers and clears loading, but keeps the
     * controller itself. When full is true it also drops the callback, which ends delivery to the
     * caller.
     */
    public void reset(boolean full) {
        if (null != delayTimer) {
            delayTimer.dispose();
        }
        if (adLoader != null) {
            adLoader.cancelTimers();
        }
        loading = false;
        if (full) {
            callback = null;
        }
    }

    /**
     * Creates a controller for ad and starts it with a wrapper that translates its events. A null
     * ad or a null controller reports code 0 through onAdRewarded, which serves as the failure
     * path throughout. Any exception reports code 1 and does a full reset. isFillAd marks the
     * second attempt, so a failure at that point is final.
     */
    public void loadAd(final Activity activity, final AdInfo ad, final boolean isFillAd) {
        try {
            if (ad == null) {
                loading = false;
                Log.d("wbAd", "adInfo is null");
                if (callback != null) {
                    callback.onAdRewarded(0);
                }
                return;
            }
            // The previous controller's timers are cancelled before it is replaced, so they cannot
            // fire into the new state.
            if (adLoader != null) {
                adLoader.cancelTimers();
            }
            adLoader = AdFactory.createAd(ad);
            if (adLoader == null) {
                Log.d("wbAd", "adLoader == null...");
                loading = false;
                if (callback != null) {
                    callback.onAdRewarded(0);
                }
                return;
            }
            Log.e("wbAd", "调用loadAd方法 广告主 -> " + AnalyticsTracker.instance.advertiserName(ad.advertiser));
            // Set only once a controller exists, so failed creations do not push back the plan B
            // interval.
            lastRequestTime = System.currentTimeMillis();
            loading = true;
            if (adLoader != null) {
                adLoader.showAd(activity, ad, new AdCallback() {
                    @Override
                    public void onAdClickReport() {
                        // 上报广告点击
                        Observable.create(new SafeEmitterAction(new ReportClick(adSlotId), IgnoreFailure.INSTANCE))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SuccessCallbackConsumer(IgnoreSuccess.INSTANCE),
                                        new FailCallbackConsumer(IgnoreFailure.INSTANCE));
                    }

                    // Success: reports a true result with -9999 as the code, ends loading and
                    // forwards obj; the tag values are ignored.
                    @Override
                    public void onAdAvailabilityChanged(Object obj, int... tag) {
                        Log.d("wbAd", "load success...");
                        AnalyticsTracker.instance.reportAdResult(adSlotId, true, -9999);
                        loading = false;
                        if (callback != null) {
                            callback.onAdAvailabilityChanged(obj);
                        }
                    }

                    // The caller is notified before reset(true) nulls callback; reversing the
                    // order would lose onAdClosed. The cache reload that follows runs with no
                    // callback, so its result waits for the next requestAd.
                    @Override
                    public void onAdClosed() {
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                        Log.e("wbAd", "onAdComplete...");
                        reset(true);
                        if (cacheEnabled) {
                            Log.e("wbAd", "请求缓存...");
                            scheduleRequest(activity, adConfig != null && adConfig.ads != null
                                    && !adConfig.ads.isEmpty() ? adConfig.ads.get(0) : null);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (callback != null) {
                            callback.onAdClicked();
                        }
                    }

                    // Load failure. Plan A retries every first failure with the fill ad, and plan
                    // B does the same for every code except 13. A failure of the fill ad itself
                    // logs event_fillAd with the code and releases the slot.
                    @Override
                    public void onAdRewarded(int code) {
                        Log.d("wbAd", "onAdLoadFailed " + code);
                        if (planType == 0) {
                            // A计划 失败后请求填充广告，填充广告也失败就反馈前端
                            if (isFillAd) {
                                Log.d("wbAd", "A计划 填充广告请求失败 " + code);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("errorCode", String.valueOf(code));
                                AnalyticsTracker.instance.logEvent("event_fillAd", map);
                                reportFailureAndRelease(code);
                            } else {
                                Log.d("wbAd", "A计划 处理失败");
                                Log.d("wbAd", "A计划 请求填充广告..." + code);
                                tryNextAd(code);
                            }
                        } else {
                            // B计划 错误码13只给前端反馈失败，sdk继续执行；其他错误就去请求填充广告
                            if (isFillAd) {
                                Log.d("wbAd", "B计划 填充广告请求失败 " + code);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("errorCode", String.valueOf(code));
                                AnalyticsTracker.instance.logEvent("event_fillAd", map);
                                reportFailureAndRelease(code);
                            } else {
                                Log.d("wbAd", "B计划 处理失败");
                                // Code 13 is reported and the callback dropped without a reset, so
                                // loading stays true and the controller keeps running, but its
                                // later events reach nobody.
                                if (code == 13) {
                                    Log.d("wbAd", "B计划 只给前端反馈请求失败，sdk继续执行");
                                    if (callback != null) {
                                        callback.onAdRewarded(code);
                                    }
                                    callback = null;
                                } else {
                                    Log.d("wbAd", "B计划 请求填充广告..." + code);
                                    tryNextAd(code);
                                }

                            }
                        }
                    }

                    @Override
                    public void onAdShowFailed(int code) {
                        if (callback != null) {
                            callback.onAdShowFailed(code);
                        }
                    }

                    // Final failure: notifies the callback if it is still attached, reports codes
                    // other than 13 to analytics, then does a full reset. If an earlier code 13
                    // report already left callback null, it only cleans up.
                    public final void reportFailureAndRelease(int code) {
                        if (callback != null) {
                            Log.d("wbAd", "反馈前端失败...");
                            callback.onAdRewarded(code);
                        } else {
                            Log.d("wbAd", "已经反馈过，此时直接destroy...");
                        }
                        if (code != 13) {
                            AnalyticsTracker.instance.reportAdResult(adSlotId, false, code);
                        }
                        reset(true);
                    }

                    // Loads ads[1] as the fill ad when the list has at least two entries and that
                    // entry is non-null; otherwise the failure is final. reset(false) keeps the
                    // callback for the retry, and passing isFillAd as true limits the chain to one
                    // retry.
                    public final void tryNextAd(int code) {
                        // 列表中的第二个广告是填充广告，没有就直接报错
                        int size = adConfig != null && adConfig.ads != null ? adConfig.ads.size() : 0;
                        if (size >= 2) {// 判断有没有填充广告
                            final AdInfo adInfo = adConfig != null && adConfig.ads != null ?
                                    adConfig.ads.get(1) : null;
                            if (adInfo == null) {
                                Log.d("wbAd", "没有填充广告2");
                                reportFailureAndRelease(code);
                                return;
                            }
                            Log.d("wbAd", "有填充广告...");
                            resetWithDefaults(BaseAdLoader.this, false, 1, null);
                            loadAd(activity, adInfo, true);
                        } else {
                            Log.d("wbAd", "没有填充广1");
                            reportFailureAndRelease(code);
                        }
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onAdRewarded(1);
            }
            reset(true);
        }
    }

    /**
     * Returns false when no controller has been created yet.
     */
    public final boolean isShowing() {
        return adLoader == null ? false : adLoader.isShowing();
    }

    /**
     * Stores callback first, so even a call turned away because a load is running redirects that
     * load's outcome to the new callback. The order is: reuse a loaded controller, decline while
     * loading, read the config if none is cached, then reset and schedule ads[0].
     */
    public void requestAd(Activity activity, AdCallback callback) {
        Log.e("wbAd", "广告请求..." + adSlotId);
        this.callback = callback;
        boolean isCache = adLoader != null && adLoader.loaded;
        if (isCache) {
            loading = false;
            Log.d("wbAd", "使用缓存广告...");
            if (this.callback != null) {
                this.callback.onAdAvailabilityChanged(null);
            }
            return;
        }
        if (loading) {
            Log.d("wbAd", "广告正在加载中...");
            // 上报广告正在加载
            Observable.create(new SafeEmitterAction(new ReportLoading(this.adSlotId), IgnoreFailure.INSTANCE))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessCallbackConsumer(IgnoreSuccess.INSTANCE),
                            new FailCallbackConsumer(IgnoreFailure.INSTANCE));
            return;
        }

        // The database is read only when no usable config is cached, so planType and
        // intervalMillis keep their first values for later requests.
        boolean isConfigNull = adConfig == null || adConfig.ads == null || adConfig.ads.isEmpty();
        if (isConfigNull) {
            adConfig = AdRoomUtils.Companion.getInstance().getAdDao().getById(adSlotId);
            if (adConfig == null || adConfig.ads == null || adConfig.ads.isEmpty()) {
                Log.d("wbAd", "没有可用的广告请求...");
                loading = false;
                if (callback != null) {
                    // Code 15 is what the caller receives when the slot has no configured ads.
                    callback.onAdRewarded(15);
                }
                return;
            }

            this.planType = this.adConfig == null ? 1 : this.adConfig.index;
            Log.d("wbAd", "当前广告执行方案..." + (planType == 0 ? "A计划" : "B计划"));
            this.intervalMillis = this.adConfig == null ? 5 * 1000L : this.adConfig.loadedCount * 1000L;
            Log.d("wbAd", "广告时间间隔..." + (intervalMillis / 1000) + "s");
        }
        // reset(false) clears a leftover delay timer and the controller's timers but keeps the
        // callback just stored.
        resetWithDefaults(this, false, 1, null);
        final AdInfo adInfo = adConfig != null && adConfig.ads != null && !adConfig.ads.isEmpty()
                ? adConfig.ads.get(0) : null;
        scheduleRequest(activity, adInfo);
    }

    // 带默认参数调用 reset：mask 第1位为1时 full 取默认值 false
    public static void resetWithDefaults(BaseAdLoader loader, boolean full, int mask, Object unused) {
        if ((mask & 1) != 0) {
            full = false;
        }

        loader.reset(full);
    }

    // 带默认参数调用 loadAd：mask 第3位为1时 isFillAd 取默认值 false
    public static void loadAdWithDefaults(BaseAdLoader loader, Activity activity, AdInfo ad, boolean isFillAd, int mask, Object unused) {
        if ((mask & 4) != 0) {
            isFillAd = false;
        }

        loader.loadAd(activity, ad, isFillAd);
    }
}
