/*
 * Application subclass whose onCreate publishes itself in static fields of this class and of
 * several helper classes, so code outside any activity can reach a Context through them; those
 * fields stay null until onCreate runs. It then registers Navigator, replaces the Logger adapters,
 * starts the Mobile Ads SDK, registers a network callback and runs a start-up event job on an IO
 * thread. The static flags below are plain shared state that other code reads and writes.
 */
package com.video.base;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import adconfig.AdHelper;
import app.ads.AdFactory;
import app.ads.AdMobInitListener;
import app.base.AppEventLambda;
import app.callbacks.AppFlags;
import app.callbacks.LogFilterTree;
import app.callbacks.NetworkStateCallback;
import app.data.context.AppContextHolder;
import app.data.context.app.GlobalContextHolder;
import com.google.android.gms.ads.MobileAds;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.video.common.db.RoomDatabaseUtils;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * 应用入口：持有全局状态，并在启动时设置各处的上下文
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;
    /** Kotlin-style name of the same application, read as BaseApplication.context */
    public static BaseApplication context;
    /** 32 位应用令牌：前 16 位为 AES 密钥，后 16 位为 IV */
    public static String token;
    /** 受限模式（走 genuine 接口，不用缓存） */
    public static boolean isDebug;
    public static boolean isDebugBuild;
    public static boolean isTubeMode;
    public static boolean directMode;
    public static int initFlag;
    public static boolean isFirstLaunch = true;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        AppContextHolder.appContext = this;
        RoomDatabaseUtils.appContext = this;
        AdHelper.appContext = this;
        // Registered in Application.onCreate, before any activity is created, so Navigator's list
        // sees every activity's onActivityCreated.
        registerActivityLifecycleCallbacks(com.video.Navigator.INSTANCE);
        AdFactory.appContext = this;
        AdFactory.application = this;
        GlobalContextHolder.appContext = this;
        // 屏蔽全部日志输出
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().build();
        // Clearing the adapters first means only LogFilterTree, which wraps the pretty format
        // strategy's log method, receives Logger output.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new LogFilterTree(formatStrategy::log));
        MobileAds.initialize(this, AdMobInitListener.instance);
        // 启动时的网络状态只上报一次；网络可用时发出 NetworkEvent
        AppFlags.startPending = true;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // registerDefaultNetworkCallback needs API 24. Older versions instead watch any
            // network with internet capability, so there the callback can fire for networks other
            // than the default one.
            if (Build.VERSION.SDK_INT >= 24) {
                connectivityManager.registerDefaultNetworkCallback(new NetworkStateCallback());
            } else {
                connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), new NetworkStateCallback());
            }
        }
        // 启动事件（运营商、VPN、语言、国家、Google/Facebook 支持）
        AppEventLambda appEvent = new AppEventLambda(this);
        // Errors are printed and dropped, and the empty success handler means nothing waits for
        // the job to finish.
        Completable.create(appEvent::invoke)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace);
    }
}
