/*
 * Splash screen that validates a token, settles location permissions, tries to show an opening ad
 * and then routes to the main or video detail screen. initData records startTime, configures
 * IronSource with a key read from manifest meta-data, and calls requestToken. On success,
 * requestToken reads a location status setting and either checks or requests permissions, or calls
 * requestAds directly. requestAds picks an ad group from the returned list by id and either starts
 * an ad countdown, hands off to a slot loader, or falls back to navigateAfterDelay. Every timer is
 * stored in the shared adTimer field, which openNextScreen and onDestroy dispose so a pending tick
 * cannot navigate again.
 */
package com.video;

import com.orhanobut.logger.Logger;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.findtv.xmys.R;
import com.ironsource.mediationsdk.IronSource;
import com.video.base.BaseApplication;
import com.video.base.LoadingView;
import com.obleza.adutils.utils.ReOpenAdTools;

import adconfig.AdHelper;

import app.ad.model.AdGroup;
import app.ad.model.AdInfo;

import ads.slot.AdSlot1100000000;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.data.context.AppContextHolder;

import app.base.BaseActivity;

import androidx.viewbinding.ViewBindings;

import app.net.MessageCallback;

import collections.CollectionUtils;

import app.callbacks.AppSettings;
import common.FunctionConsumer;

import consumers.PermissionResultConsumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import databinding.ActivitySplashBinding;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.listeners.SplashAdCallback;
import app.listeners.SplashAdLoadCheck;
import app.listeners.SplashClickListener;


import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;


import rxpermissions.PermissionRequest;
import rxpermissions.PermissionTransformer;

import schedulers.Schedulers;

import kotlin.text.StringsKt;

import app.viewmodel.AdListCallback;
import app.viewmodel.AdViewModel;
import app.viewmodel.AppCheckCoroutine;
import app.viewmodel.AppCheckFetch;
import app.viewmodel.CheckResponseCallback;
import app.viewmodel.SplashAdListContinuation;
import app.viewmodel.SplashAdRequestContinuation;

public final class SplashActivity extends BaseActivity {
    public static final int ZERO = 0;
    /**
     * Inflated on first access through getBinding; createContentView is what normally triggers it.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater());
    /**
     * Holds the most recently started timer, either the navigation delay or the ad countdown; it
     * is replaced by both starters and disposed in openNextScreen, in onDestroy and before the
     * slot 1100000000 request.
     */
    public Disposable adTimer;
    public final long splashDelay = 1500L;//总启动时长
    /**
     * Set in initData; navigateAfterDelay measures elapsed splash time from here.
     */
    public long startTime;
    public final Lazy permissions = LazyKt.lazy(PermissionsProvider.INSTANCE);//授权

    public final Lazy viewModel = LazyKt.lazy(new ViewModelProvider());

    /**
     * Supplies the AdViewModel through the base activity's createViewModel the first time
     * viewModel is read.
     */
    private final class ViewModelProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return (AdViewModel) SplashActivity.this.createViewModel(AdViewModel.class);
        }

        public ViewModelProvider() {
            super(0);
        }
    }

    /**
     * Inflates the splash layout without a parent, looks up both required children and builds the
     * binding, or throws naming the first child that is absent.
     */
    private final class BindingInflater extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            View view = LayoutInflater.from(SplashActivity.this).inflate(R.layout.activity_splash, null, false);
            // 记录当前检查的控件 id，缺失时用于报错
            int missingId = R.id.adRoot;
            LinearLayoutCompat adRoot = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.adRoot);
            if (adRoot != null) {
                // missingId is advanced before each lookup, so if adRoot exists but the loading
                // view does not, the error names splashLoadingView.
                missingId = R.id.splashLoadingView;
                LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, R.id.splashLoadingView);
                if (loadingView != null) {
                    return new ActivitySplashBinding((ConstraintLayout) view, adRoot, loadingView);
                }
            }
            // Reached only when one of the two lookups returned null.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public BindingInflater() {
            super(0);
        }
    }

    /**
     * Waits out whatever remains of splashDelay, then opens the next screen. For example, 400 ms
     * after startTime the timer runs 1100 ms; after 2000 ms the remainder is -500, which is
     * clamped to 0, so it fires at once.
     */
    public final void navigateAfterDelay() {
        long times = System.currentTimeMillis() - startTime;
        long dstTime = splashDelay - times;
        if (dstTime < 0) {
            dstTime = 0;
        }
        // Passed to doOnNext, it reads each tick and discards it, so it has no effect on
        // navigation.
        IgnoreErrorHandler exc = IgnoreErrorHandler.INSTANCE;
        Function1 success = it -> {
            openNextScreen();
            return Unit.INSTANCE;
        };
        // The timer is subscribed on the IO scheduler but observed on the main thread, so
        // openNextScreen starts activities on the UI thread; errors go to RxJava's missing-error
        // handler.
        Disposable subscribe = Observable.timer(dstTime, TimeUnit.MILLISECONDS)
                .doOnNext(new FunctionConsumer(exc, 3))
                .subscribeOn(Schedulers.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FunctionConsumer(success, 4), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Stored so openNextScreen, onDestroy or a later ad path can cancel it.
        adTimer = subscribe;
    }

    /**
     * Stores the flag in BaseApplication.isDebug, then launches the ad list request. The callback
     * tries groups in a fixed order, 1100000012, then 1100000000, then 1100000009, and falls back
     * to delayed navigation when none yields an ad.
     */
    public final void requestAds(boolean isAdReq) {
        BaseApplication.isDebug = isAdReq;
        AdViewModel viewModel = (AdViewModel) this.viewModel.getValue();
        MessageCallback callback = new MessageCallback() {
            @Override
            public void onSuccess(Object t) {
                List respList = (List) t;
                // An empty list skips all ad handling and goes straight to delayed navigation.
                if (!respList.isEmpty()) {
                    // 开屏广告位
                    AdGroup openConfig = null;
                    // The scan stops at the first group with this id, so later duplicates are
                    // ignored.
                    Iterator it = respList.iterator();
                    while (it.hasNext()) {
                        AdGroup v = (AdGroup) it.next();
                        if (v.id == 1100000012L) {
                            openConfig = v;
                            break;
                        }
                    }
                    ArrayList<AdInfo> openInfos;
                    AdInfo splashInfo = null;
                    if (openConfig != null && (openInfos = openConfig.ads) != null) {
                        splashInfo = CollectionUtils.pickOne(openInfos);
                    }
                    // A null pick, from a missing group or missing ads, falls through to the next
                    // group.
                    if (splashInfo != null) {
                        Log.d("wbAd", "splash -> 加载splash广告...");
                        // The helper is initialised with this activity's class name and the whole
                        // group before fetching; the countdown then uses the single picked ad's
                        // timeout.
                        ReOpenAdTools tools = ReOpenAdTools.instance;
                        tools.init("com.video.SplashActivity", openConfig);
                        tools.fetchAd(SplashActivity.this);
                        startCountdown(SplashActivity.this, splashInfo);
                        return;
                    }

                    AdGroup lastOpenResp = null;
                    Iterator otherIt = respList.iterator();
                    while (otherIt.hasNext()) {
                        AdGroup v = (AdGroup) otherIt.next();
                        if (v.id == 1100000000L) {
                            lastOpenResp = v;
                            break;
                        }
                    }
                    // Once this group is found, the reOpen group is never tried: a null pick goes
                    // straight to delayed navigation.
                    if (lastOpenResp != null) {
                        SplashActivity activity = SplashActivity.this;
                        try {
                            AdInfo adConfig = null;
                            ArrayList<AdInfo> otherInfos = lastOpenResp.ads;
                            if (otherInfos != null) {
                                adConfig = CollectionUtils.pickOne(otherInfos);
                            }
                            if (adConfig == null) {
                                activity.navigateAfterDelay();
                                return;
                            }
                            // Timeouts of zero or below default to 4 seconds, matching the default
                            // in startCountdown.
                            if (adConfig.timeout <= 0) {
                                adConfig.timeout = 4;
                            }
                            // The pending timer is cancelled so it cannot navigate while
                            // SplashAdCallback handles the ad.
                            if (activity.adTimer != null) {
                                activity.adTimer.dispose();
                            }
                            Log.d("wbAd", "splash -> loadOtherOpenAd...");

                            AdSlot1100000000.INSTANCE.requestAd(activity, new SplashAdCallback(activity));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (activity.adTimer != null) {
                                activity.adTimer.dispose();
                            }
                            activity.openNextScreen();
                            return;
                        }
                    }

                    // reOpen 广告位
                    AdGroup reOpenConfig = null;
                    Iterator reOpenIt = respList.iterator();
                    while (reOpenIt.hasNext()) {
                        AdGroup v = (AdGroup) reOpenIt.next();
                        if (v.id == 1100000009L) {
                            reOpenConfig = v;
                            break;
                        }
                    }
                    AdInfo reOpenInfo = null;
                    if (reOpenConfig != null) {
                        ArrayList<AdInfo> reOpenInfos = reOpenConfig.ads;
                        if (reOpenInfos != null) {
                            reOpenInfo = CollectionUtils.pickOne(reOpenInfos);
                        }
                    }
                    // Handled exactly like the 1100000012 group: init, fetch, then countdown.
                    if (reOpenInfo != null) {
                        Log.d("wbAd", "加载reOpen广告...");
                        ReOpenAdTools tools = ReOpenAdTools.instance;
                        tools.init("com.video.SplashActivity", reOpenConfig);
                        tools.fetchAd(SplashActivity.this);
                        startCountdown(SplashActivity.this, reOpenInfo);
                        return;
                    }
                    // None of the three groups produced an ad.
                    navigateAfterDelay();
                } else {
                    navigateAfterDelay();
                }
            }

            @Override
            public void onError(String msg) {
                // A failed ad list request still leads on to the next screen after the usual
                // delay.
                navigateAfterDelay();
            }
        };

        // The same ObjectRef is passed to both continuations so they can hand the request result
        // to each other.
        ObjectRef resultRef = new ObjectRef();
        viewModel.launchRequest(new SplashAdListContinuation(viewModel, resultRef, callback, null),
                new SplashAdRequestContinuation(viewModel, resultRef, null),
                new AdListCallback(viewModel, callback));
    }

    /**
     * Starts the token check; its outcome decides whether to handle permissions, request ads or
     * offer a retry dialog.
     */
    public final void requestToken() {
        AdViewModel viewModel = (AdViewModel) this.viewModel.getValue();
        MessageCallback callback = new MessageCallback() {
            @Override
            public void onSuccess(Object result) {
                // Nothing is done once the screen is finishing or destroyed.
                if (SplashActivity.this.isFinishingOrDestroyed()) {
                    return;
                }
                AppSettings settings = AppSettings.Companion.getInstance();
                // Setting 0 means location permissions are checked first; any other value skips
                // them and calls requestAds with true only for 1, so a value of 2 passes false.
                int acOpen = ((Number) settings.locationStatusDelegate.getValue(settings, AppSettings.properties[8])).intValue();
                if (acOpen == 0) {
                    SplashActivity activity = SplashActivity.this;
                    String[] list = (String[]) activity.permissions.getValue();

                    boolean allGranted = true;
                    for (String permission : list) {
                        // -1 is PackageManager.PERMISSION_DENIED; the first denied permission ends
                        // the loop.
                        if (ContextCompat.checkSelfPermission(activity, permission) == -1) {
                            allGranted = false;
                            break;
                        }
                    }
                    if (allGranted) {
                        // Both permissions are already held, so ads are requested with the flag
                        // off.
                        activity.requestAds(false);
                    } else {
                        PermissionRequest permissionRequest = new PermissionRequest(activity);
                        String[] requested = (String[]) activity.permissions.getValue();
                        // A copy of the permission array is handed to the transformer.
                        String[] request = Arrays.copyOf(requested, requested.length);
                        // A single trigger is pushed through PermissionTransformer, and results
                        // arrive on the main thread at PermissionResultConsumer; the subscription
                        // is not stored, and the isDisposed result is discarded.
                        Observable.just(PermissionRequest.TRIGGER)
                                .compose(new PermissionTransformer(permissionRequest, request))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new PermissionResultConsumer(activity))
                                .isDisposed();
                    }

                } else {
                    boolean isRequestAd = acOpen == 1;
                    SplashActivity.this.requestAds(isRequestAd);
                }
            }

            @Override
            public void onError(String msg) {
                if (SplashActivity.this.isFinishingOrDestroyed()) {
                    return;
                }
                // Shows the error with retry and exit buttons, whose SplashClickListener instances
                // are told apart by codes 0 and 1.
                SplashActivity.this.showCommonDialog(msg,
                        SplashActivity.this.getString(R.string.retry),
                        new SplashClickListener(SplashActivity.this, 0),
                        SplashActivity.this.getString(R.string.exit),
                        new SplashClickListener(SplashActivity.this, 1));
            }
        };

        String msg = "splash 请求token...";
        Logger.e(msg);
        // The token check runs through the view model with a coroutine step, a fetch step and a
        // callback that routes the response to the callback above.
        viewModel.launchRequest(new AppCheckCoroutine(callback, null),
                new AppCheckFetch(viewModel, null),
                new CheckResponseCallback(callback));
    }

    public final ActivitySplashBinding getBinding() {
        return (ActivitySplashBinding) this.binding.getValue();
    }

    /**
     * Opens MainActivity, or VideoDetailActivity when the launch extras carry a positive videoId;
     * the timer is disposed first so a pending tick cannot call this again.
     */
    public final void openNextScreen() {
        if (adTimer != null) {
            adTimer.dispose();
        }
        try {
            Intent openIntent;
            Intent intent = getIntent();
            Bundle bundle;
            if (intent == null) {
                bundle = null;
            } else {
                bundle = intent.getExtras();
            }
            // No intent or no extras means a normal launch.
            if (bundle == null) {
                // 正常启动
                openIntent = new Intent(SplashActivity.this, MainActivity.class);
            } else {
                // Extras are present, so the launch is treated as coming from a cloud message
                // carrying a videoId string.
                String videoIdStr = bundle.getString("videoId");
                if (TextUtils.isEmpty(videoIdStr)) {
                    String msg = "启动页收到云消息，但是没有videoId, 当做废弃通知处理...";
                    Logger.d(msg);
                    openIntent = new Intent(SplashActivity.this, MainActivity.class);
                } else {
                    long videoId = 0;
                    if (videoIdStr != null) {
                        // toLongOrNull yields null for non-numeric text, leaving videoId at 0:
                        // "abc" falls through to MainActivity, while "42" opens the detail screen
                        // with 42.
                        Long l = StringsKt.toLongOrNull(videoIdStr);
                        if (l != null) {
                            videoId = ((long) l);
                        }
                    }

                    if (videoId <= 0) {
                        String msg = "启动页收到云消息，但videoId <= 0, 当做废弃通知处理...";
                        Logger.d(msg);
                        openIntent = new Intent(SplashActivity.this, MainActivity.class);
                    } else {
                        // The id is forwarded as a long extra, not as the original string.
                        openIntent = new Intent(SplashActivity.this, VideoDetailActivity.class).putExtra("videoId", videoId);
                    }
                }
            }
            startActivity(openIntent);
            // The splash is finished so that going back does not return to it.
            finish();
        } catch (Exception e) {
            // Any failure starts MainActivity instead; this path does not call finish.
            e.printStackTrace();
            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(mainIntent);
        }

    }

    @Override
    public void onDestroy() {
        // The timer is disposed so no tick can navigate after the screen is gone.
        super.onDestroy();
        if (adTimer != null) {
            adTimer.dispose();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public View createContentView() {
        // Calling getBinding here inflates the layout if it has not been inflated yet.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BaseApplication.initFlag = -1;
        BaseApplication app = BaseApplication.instance;
        getBinding().splashLoadingView.showLoading();

        // 记录首次数据加载时间
        startTime = System.currentTimeMillis();

        // 从 meta-data 读取 IRON_SOURCE 配置
        Context ironContext = AppContextHolder.appContext;
        // Kept when the package manager is null or the metaData bundle is missing; a bundle
        // without the key gives the string "null", because String.valueOf is applied to a null
        // Object.
        String iron = "unknown";

        try {
            PackageManager manager = ironContext.getPackageManager();
            if (manager != null) {
                ApplicationInfo applicationInfo = manager.getApplicationInfo(ironContext.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = applicationInfo.metaData;
                if (bundle != null) {
                    Object value = bundle.get("IRON_SOURCE");
                    iron = String.valueOf(value);
                }
            }
        } catch (Exception e) {
            // A lookup failure resets the key to "unknown", so IronSource is still initialised.
            e.printStackTrace();
            iron = "unknown";
        }
        // Consent, metadata and debug flags are set before init, which then starts the
        // interstitial, rewarded video and banner units with the key read above.
        IronSource.shouldTrackNetworkState(this, true);
        IronSource.setConsent(true);
        IronSource.setMetaData("do_not_sell", "false");
        IronSource.setMetaData("is_child_directed", "false");
        IronSource.setMetaData("AppLovin_AgeRestrictedUser", "false");
        IronSource.setAdaptersDebug(AdHelper.DEBUG);
        IronSource.init(this, iron, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
        // 验证token, 并请求广告
        requestToken();
    }

    /**
     * Ticks every 100 ms for the ad's timeout: 4 seconds gives 4 * 1000 / 100 = 40 ticks, and a
     * timeout of 0 is first replaced by 4. intervalRange emits values 0 to tickCount - 1, starting
     * 100 ms after subscription, and SplashAdLoadCheck receives each tick together with the total
     * count.
     */
    public static final void startCountdown(SplashActivity activity, AdInfo info) {
        int timeoutSec = info.timeout;
        int stepSize = 100;

        if (timeoutSec <= 0) {
            timeoutSec = 4; // 设置默认超时
        }

        // 每 100ms 计数一次，总计数次数
        long tickCount = timeoutSec * 1000L / stepSize;

        // 启动计时器
        SplashAdLoadCheck funcSuccess = new SplashAdLoadCheck(tickCount, activity);
        Disposable timerSub = Observable.intervalRange(0L, tickCount, 100L, 100L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FunctionConsumer(funcSuccess, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Overwrites adTimer without disposing the value it held before.
        activity.adTimer = timerSub;
    }
}
