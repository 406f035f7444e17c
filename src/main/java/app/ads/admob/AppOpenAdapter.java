/*
 * Loads an AdMob app-open ad for the inherited positionId and shows it later, reporting each stage
 * through the inherited callback. showAd starts the load, and the load callback stores the ad and
 * its load time, marks the controller loaded, cancels the timeout and attaches an AppOpenCallback
 * that relays full-screen events. closeIfUnusable relies on that stored ad and time: it shows an
 * ad younger than an hour and otherwise reports code 15.
 */
package app.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import app.ads.AdFactory;
import app.ads.ui.AdController;
import timeutil.TimeUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * 起始頁面廣告
 */
public final class AppOpenAdapter extends AdController {
    /**
     * Set only by a successful load and cleared just before showing, so each loaded ad is shown at
     * most once.
     */
    public AppOpenAd appOpenAd;
    /**
     * Milliseconds from System.currentTimeMillis() at the last successful load; closeIfUnusable
     * measures the ad's age from it.
     */
    public long loadTime;

    @Override
    public void showAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.showAd(activity, adInfo, callback);
        AppOpenAd.AppOpenAdLoadCallback listener = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd1) {
                Intrinsics.checkNotNullParameter(appOpenAd1, "appOpenAd");
                super.onAdLoaded(appOpenAd1);
                Log.d("wbAd", "AdmobOpenAdUtils...onAdLoaded -> ");
                cancelTimeout();
                loaded = true;
                appOpenAd = appOpenAd1;
                loadTime = System.currentTimeMillis();
                appOpenAd1.setFullScreenContentCallback(new AppOpenCallback(AppOpenAdapter.this, adInfo));
                AdCallback adCallback = AppOpenAdapter.this.callback;
                if (adCallback != null) {
                    adCallback.onAdAvailabilityChanged(appOpenAd1);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                // Set on failure too, so loaded marks that the load finished, not that an ad
                // exists.
                loaded = true;
                int errorCode = getLoadErrorCode(loadAdError);
                loadAd(adInfo, errorCode);
                cancelTimeout();
                AdCallback adCallback = AppOpenAdapter.this.callback;
                if (adCallback != null) {
                    adCallback.onAdRewarded(errorCode);
                }
            }
        };

        // AdFactory.application must be set before any request; if it is null the Kotlin runtime
        // throws UninitializedPropertyAccessException and the throw null after it is never
        // reached.
        Application application = AdFactory.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        Context context = application.getApplicationContext();
        String str = positionId;
        AdRequest adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "adRequestBuilder.build()");
        AppOpenAd.load(context, str, adRequest, 1, listener);
    }

    @Override
    public void closeIfUnusable(Activity activity) {
        super.closeIfUnusable(activity);
        // 广告加载超过一小时即视为过期
        if ((appOpenAd != null) && (TimeUtils.nowMillis() - loadTime < 3600000)) {
            if (appOpenAd != null) {
                AppOpenAd appOpenAd1 = appOpenAd;
                Intrinsics.checkNotNull(activity);
                // The reference is cleared after showing, so a spent ad is not shown again.
                // activity must be non-null.
                appOpenAd = null;
                appOpenAd1.show(activity);
            }
        } else {
            AdCallback adCallback = callback;
            if (adCallback != null) {
                adCallback.onAdRewarded(15);
            }
        }
    }
}
