/*
 * Loads an AdMob interstitial for positionId and shows it on request, tracking whether one is on
 * screen. showAd resets showing and starts the load; the load callback stores the ad, marks
 * loaded, cancels the timeout and attaches an InterstitialCallback that sets showing when the ad
 * appears and clears it on dismissal or failure. closeIfUnusable shows the stored ad only when a
 * callback exists, an ad is stored and none is showing; otherwise it reports code 18 while showing
 * or code 1 when no ad is stored.
 */
package app.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import app.ads.AdFactory;
import app.ads.ui.AdController;
import kotlin.jvm.internal.Intrinsics;

/**
 * 插屏廣告
 */
public final class InterstitialAdapter extends AdController {
    /**
     * Not cleared after showing; only a later successful load replaces it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Written by InterstitialCallback: true once the ad is on screen, false after dismissal or a
     * show failure.
     */
    public boolean showing = false;

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void showAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.showAd(activity, adInfo, callback);
        // Reset before each load so a flag left from an earlier ad cannot block showing the new
        // one.
        showing = false;
        Application appContext = AdFactory.application;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        String unitId = positionId;
        AdRequest adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "adRequestBuilder.build()");
        InterstitialAdLoadCallback listener = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd1) {
                Intrinsics.checkNotNullParameter(interstitialAd1, "interstitialAd");
                super.onAdLoaded(interstitialAd1);
                interstitialAd = interstitialAd1;
                loaded = true;
                cancelTimeout();
                interstitialAd1.setFullScreenContentCallback(new InterstitialCallback(InterstitialAdapter.this, adInfo));
                AdCallback adCallback = InterstitialAdapter.this.callback;
                if (adCallback != null) {
                    adCallback.onAdAvailabilityChanged(interstitialAd1);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                Intrinsics.checkNotNullParameter(loadError, "p0");
                super.onAdFailedToLoad(loadError);
                int errorCode = getLoadErrorCode(loadError);
                // Unlike the app-open adapter, a failed load here does not set loaded.
                loadAd(adInfo, errorCode);
                Log.d("wbAd", Intrinsics.stringPlus("AdmobInterstitialAdUtils fail -> ", loadError.getCode()));
                cancelTimeout();
                AdCallback adCallback = InterstitialAdapter.this.callback;
                if (adCallback != null) {
                    adCallback.onAdRewarded(errorCode);
                }
            }
        };
        InterstitialAd.load(appContext, unitId, adRequest, listener);
    }

    @Override
    public void closeIfUnusable(Activity activity) {
        super.closeIfUnusable(activity);
        if (this.callback == null) {
            AdCallback adCallback = this.callback;
            if (adCallback != null) {
                adCallback.onAdRewarded(1);
            }
        } else if (interstitialAd != null) {
            // While an ad is already on screen, a second request is refused with code 18 instead
            // of showing it again.
            if (!showing) {
                if (interstitialAd != null) {
                    InterstitialAd interstitialAd1 = interstitialAd;
                    // activity must be non-null; a null activity makes this Kotlin check throw
                    // NullPointerException before show is reached.
                    Intrinsics.checkNotNull(activity);
                    interstitialAd1.show(activity);
                    return;
                }
                return;
            }
            AdCallback adCallback2 = callback;
            if (adCallback2 != null) {
                adCallback2.onAdRewarded(18);
            }
        } else {
            // No stored ad means no load has succeeded yet, so code 1 is reported.
            Log.d("wbAd", "AdmobInterstitialAdUtils show fail....");
            AdCallback callback = this.callback;
            if (callback != null) {
                callback.onAdRewarded(1);
            }
        }
    }
}
