package com.video.base;

import android.app.Application;

import adconfig.AdHelper;
import app.ads.AdFactory;
import app.ads.AdMobInitListener;
import app.data.context.AppContextHolder;
import com.google.android.gms.ads.MobileAds;
import com.video.common.db.RoomDatabaseUtils;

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
        registerActivityLifecycleCallbacks(com.video.Navigator.INSTANCE);
        AdFactory.appContext = this;
        AdFactory.application = this;
        MobileAds.initialize(this, AdMobInitListener.instance);
    }
}
