/*
 * Shows an ad when the app comes back to the foreground. init, given an ad group with at least one
 * ad, registers the single instance for process ON_STOP/ON_START/ON_DESTROY events and for
 * activity callbacks, and keeps the splash activity name and its package prefix. onActivityStarted
 * tracks the latest started app activity other than the splash one; ON_STOP stamps the time and
 * requests an ad through the 1100000012 or 1100000009 slot by group id, and ON_START calls
 * showAdIfAvailable once the group's interval in seconds has passed. All state lives in static
 * fields shared by these paths.
 */
package com.obleza.adutils.utils;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.slot.AdSlot1100000001;
import ads.slot.AdSlot1100000009;
import ads.slot.AdSlot1100000012;
import ads.slot.AdSlotBase;

import ad.callback.AdCallback;

import adconfig.AdHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import pb.BaseSplashAd;

import app.callbacks.LogUtils;

import app.ad.model.AdGroup;
import app.ad.model.AdInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;


import rxjava.Flowable;


import kotlin.collections.CollectionsKt;

public final class ReOpenAdTools implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final ReOpenAdTools instance = new ReOpenAdTools();
    /**
     * Weak so the tracked activity can still be collected after it is destroyed; replaced on each
     * qualifying start.
     */
    public static WeakReference<Activity> activityRef;
    public static AdGroup adConfig;
    public static boolean adLoaded;
    public static Object loadedAd;
    /**
     * Wall-clock millis of the last ON_STOP seen while no ad was showing; 0 until then.
     */
    public static long lastBackgroundTime;
    /**
     * Splash activity name up to its last dot, used as the prefix that marks the app's own
     * activities.
     */
    public static String packageName;
    public static String splashActivityName;

    private ReOpenAdTools() {
    }

    public final void init(String activityName, AdGroup config) {
        Log.d("wbAd", "reopen -> init...");
        // Registrations are undone first, so calling again never adds a second observer, and a
        // group with no ads leaves the tools detached.
        WeakReference<Activity> ref = activityRef;
        if (ref != null) {
            ref.clear();
        }

        // Detach from the process lifecycle before re-registering.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.removeObserver(this);
        Application application = AdHelper.appContext;
        application.unregisterActivityLifecycleCallbacks(this);
        Collection<AdInfo> collection = config != null ? config.ads : null;
        if (collection == null || collection.isEmpty()) {
            return;
        }

        adConfig = config;
        splashActivityName = activityName;
        // With an empty name packageName keeps whatever value it had before.
        if (!TextUtils.isEmpty(activityName)) {
            String name = splashActivityName;
            // Example: "com.app.SplashActivity" gives dotIndex 7 and packageName "com.app".
            int dotIndex = name == null ? 0 : StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false);
            String source = splashActivityName;
            packageName = String.valueOf(source == null ? null : source.subSequence(0, dotIndex));
        }

        owner.getLifecycle().addObserver(this);
        Application app = AdHelper.appContext;
        app.registerActivityLifecycleCallbacks(this);
    }

    public final boolean isActivityInvalid(Activity activity) {
        // Null, destroyed and finishing activities all count as unusable for loading or showing an
        // ad.
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public final boolean isSplashAdConfig() {
        AdGroup config = adConfig;
        // Group id 1100000012 switches loading, showing and release to AdSlot1100000012.
        return config != null && config.id == 1100000012L;
    }

    public final void fetchAd(Activity activity) {
        Log.d("wbAd", "reopen fetchAd...");
        // A null argument falls back to the last tracked activity, which may itself be gone.
        if (activity == null) {
            WeakReference<Activity> ref = activityRef;
            if (ref != null) {
                activity = ref.get();
            } else {
                activity = null;
            }
        }

        boolean invalid = this.isActivityInvalid(activity);
        // Only the 1100000012 group goes on to request with an unusable or null activity; every
        // other group stops here.
        if (invalid && !this.isSplashAdConfig()) {
            Log.d("wbAd", "reopen fetchAd...currentActivity == null: " + (activity == null));
            return;
        }

        // Reset before each request; ReOpenAdLoadListener sets it back to true when the load
        // succeeds or fails.
        adLoaded = false;
        ReOpenAdLoadListener loadListener = new ReOpenAdLoadListener();
        if (this.isSplashAdConfig()) {
            AdSlot1100000012.INSTANCE.requestAd(activity, loadListener);
        } else {
            AdSlot1100000009.INSTANCE.requestAd(activity, loadListener);
        }
    }

    public final void showAdIfAvailable(Activity activity) {
        AdGroup config = adConfig;
        Collection<AdInfo> collection;
        if (config != null) {
            collection = config.ads;
        } else {
            collection = null;
        }

        // Nothing is shown unless init has stored a group with ads.
        if (collection == null || collection.isEmpty()) {
            return;
        }

        Activity current = null;
        WeakReference<Activity> ref = activityRef;
        if (ref != null) {
            current = ref.get();
        }

        // An explicit activity wins; otherwise the tracked one is used.
        if (activity == null) {
            activity = current;
        }

        if (this.isActivityInvalid(activity)) {
            Log.d("wbAd", "reopen...activity not active");
            return;
        }
        // Returns when either slot reports ready or showing.
        if (AdSlot1100000001.INSTANCE.isShowing() || AdSlot1100000009.INSTANCE.isShowing()) {
            Log.d("wbAd", "reopen...interstitialAd is showing...");
            return;
        }

        Log.d("wbAd", "reopen...showAdIfAvailable...");
        AdGroup currentConfig = adConfig;
        // Group 1100000009 shows through TimerShowCallback 300 ms later; group 1100000012 hands
        // the activity straight to the AdSlot1100000012 loader; any other id does nothing.
        if (currentConfig != null && currentConfig.id == 1100000009L) {
            TimerShowCallback callback = new TimerShowCallback(activity);
            // Show the ad on the main thread after a short delay: the show runs in the subscriber,
            // after observeOn, not in doOnNext on the timer's thread.
            Flowable.j(300L, TimeUnit.MILLISECONDS).b(value -> {
                    }).i(io.reactivex.schedulers.Schedulers.io()).d(AndroidSchedulers.mainThread())
                    .e(value -> callback.invoke(value), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        } else if (this.isSplashAdConfig()) {
            Log.e("wbAd", "reopen...加载Splash...");
            BaseSplashAd loader = AdSlot1100000012.INSTANCE.loader;
            if (loader != null) {
                loader.onActivityDestroyed(activity);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        String name = activity.getClass().getName();
        // Nothing is tracked until init has set a prefix; then only classes under that prefix,
        // minus the splash activity itself, replace the reference. With prefix "com.app",
        // "com.app.MainActivity" is tracked and "com.app.SplashActivity" is not.
        if (!TextUtils.isEmpty(packageName)) {
            String className = activity.getClass().getName();
            String prefix = packageName;
            if (StringsKt.startsWith(className, prefix, false) && !Objects.equals(name, splashActivityName)) {
                Log.d("wbAd", "packageName=" + packageName + "， Started..." + activity.getClass().getName());
                WeakReference<Activity> ref = activityRef;
                if (ref != null) {
                    ref.clear();
                }

                activityRef = new WeakReference<>(activity);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppBackground() {
        Log.d("wbAd", "reopen -> onAppBackground...");
        // While either slot's ad is showing, the background stamp and the new fetch are both
        // skipped, so the interval keeps counting from the previous background.
        if (!AdSlot1100000001.INSTANCE.isShowing() && !AdSlot1100000009.INSTANCE.isShowing()) {
            lastBackgroundTime = System.currentTimeMillis();
            // Passes null so fetchAd uses the tracked activity.
            this.fetchAd(null);
        } else {
            Log.d("wbAd", "reopen...interstitialAd is showing...");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppForeground() {
        Log.d("wbAd", "reopen -> onAppForeground...");
        AdGroup config = adConfig;
        // The interval in seconds comes from the group's loadedCount, and only when its ad list
        // has a non-null first entry; otherwise it stays 0 and the show is always attempted.
        int interval = 0;
        if (config != null) {
            ArrayList<AdInfo> ads = config.ads;
            if (ads != null) {
                AdInfo info = CollectionsKt.firstOrNull(ads);
                if (info != null) {
                    interval = config.loadedCount;
                }
            }
        }

        // Multiplying by 1000L widens to long first, so large intervals cannot overflow int.
        // Example: loadedCount 30 gives 30000 ms; coming back 12 s after ON_STOP logs 12 and shows
        // nothing.
        long displayTime = interval * 1000L;
        if (System.currentTimeMillis() - lastBackgroundTime < displayTime) {
            Log.d("wbAd", "reopen -> 不到时间间隔，不展示广告..." + (System.currentTimeMillis() - lastBackgroundTime) / 1000);
            return;
        }
        this.showAdIfAvailable(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onAppDestroy() {
        Log.d("wbAd", "reopen -> onAppDestroy...");

        try {
            // Undoes both registrations from init and releases both slots; any exception is
            // printed rather than thrown out of the lifecycle callback.
            LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
            registry.removeObserver(this);
            Application application = AdHelper.appContext;
            application.unregisterActivityLifecycleCallbacks(this);
            WeakReference<Activity> ref = activityRef;
            if (ref != null) {
                ref.clear();
            }

            AdSlotBase.releaseDefault(AdSlot1100000012.INSTANCE, false, 1, null);
            AdSlotBase.releaseDefault(AdSlot1100000009.INSTANCE, false, 1, null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Of the activity callbacks only onActivityStarted does work; the rest are empty.
     */
    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Handles the result of a fetchAd request. Completion and failure release whichever slot the
     * current group id selects; failure and success both set adLoaded, and success also keeps the
     * loaded data in loadedAd.
     */
    public static final class ReOpenAdLoadListener extends AdCallback {

        @Override
        public void onComplete() {
            AdGroup config = ReOpenAdTools.adConfig;
            if (config != null && config.id == 1100000012L) {
                AdSlotBase.releaseDefault(AdSlot1100000012.INSTANCE, false, 1, null);
            } else {
                AdSlotBase.releaseDefault(AdSlot1100000009.INSTANCE, false, 1, null);
            }
        }

        @Override
        public void onFail(int errorCode) {
            LogUtils.logWithCode("reopen...onAdLoadFailed -> ", errorCode, "wbAd");
            AdGroup config = ReOpenAdTools.adConfig;
            if (config != null && config.id == 1100000012L) {
                AdSlotBase.releaseDefault(AdSlot1100000012.INSTANCE, false, 1, null);
            } else {
                AdSlotBase.releaseDefault(AdSlot1100000009.INSTANCE, false, 1, null);
            }
            ReOpenAdTools.adLoaded = true;
        }

        @Override
        public void onSuccess(Object loadData, int... tag) {
            Log.d("wbAd", "reopen...onAdLoaded -> ");
            ReOpenAdTools.loadedAd = loadData;
            new Date().getTime();
            ReOpenAdTools.adLoaded = true;
        }
    }

    /**
     * Runs on the main thread after the 300 ms timer in showAdIfAvailable; it passes the stored
     * activity to AdSlot1100000009's loader through onActivityDestroyed, skipping when no loader
     * exists, and returns Unit as Function1 requires.
     */
    public static final class TimerShowCallback extends Lambda implements Function1 {
        public final Activity activity;

        public TimerShowCallback(Activity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Object invoke(Object value) {
            AdSlotBase slot = AdSlot1100000009.INSTANCE;
            Activity target = this.activity;
            BaseSplashAd loader = slot.loader;
            if (loader != null) {
                loader.onActivityDestroyed(target);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
