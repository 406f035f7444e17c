/*
 * Loads and shows a full-screen Facebook interstitial on top of the shared BaseSplashAd flow.
 * loadAd builds an InterstitialAd from the application context and the inherited adKey, then
 * attaches a listener that relays SDK events to the inherited listener, then starts loading.
 * onActivityDestroyed later shows the ad, but only if it is loaded and still valid. cancelTimers
 * is the teardown used by every failure path and by dismissal. It destroys the SDK object and
 * clears both the ad and the listener, so any event that arrives afterwards reaches nobody.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import adconfig.AdHelper;

public final class FacebookInterstitialAd extends BaseSplashAd {
    /**
     * Holds the SDK ad from loadAd until teardown. It is null before the first load and after
     * cancelTimers.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        Log.e("wbAd", "fb  destroy...");
        // After this method destroys the SDK object and nulls listener, later SDK callbacks find
        // no listener and report nothing. For that reason every caller here notifies the listener
        // before calling cancelTimers.
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        this.interstitialAd = null;
        listener = null;
    }

    @Override
    public void loadAd(Activity activity, AdInfo adInfo, AdCallback adCallback) {
        // Either argument being null makes the Kotlin check throw before any SDK object is
        // created.
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(adCallback, "callback");
        // The base call runs first. adKey and listener, read below, are inherited fields, not
        // declared in this class.
        super.loadAd(activity, adInfo, adCallback);
        // If the shared application context was never set, the Kotlin helper throws
        // UninitializedPropertyAccessException, so the throw null that follows is never reached.
        Application appContext = AdHelper.appContext;
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfigBuild = null;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        String str = this.adKey;
        // The ad is built from the application context rather than from the activity argument, and
        // it is keyed by the inherited adKey.
        InterstitialAd interstitialAd = new InterstitialAd(appContext, str);
        this.interstitialAd = interstitialAd;
        // Each builder step is null-checked. If any step returns null, loadAd below is called with
        // a null config.
        InterstitialAd.InterstitialAdLoadConfigBuilder interstitialLoadAdConfigBuilderBuildLoadAdConfig = interstitialAd.buildLoadAdConfig();
        if (interstitialLoadAdConfigBuilderBuildLoadAdConfig != null) {
            InterstitialAd.InterstitialAdLoadConfigBuilder interstitialLoadAdConfigBuilderWithAdListener = interstitialLoadAdConfigBuilderBuildLoadAdConfig.withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    AdCallback adCallback2 = FacebookInterstitialAd.this.listener;
                    if (adCallback2 != null) {
                        adCallback2.onAdDisplayed();
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    AdCallback adCallback2 = FacebookInterstitialAd.this.listener;
                    if (adCallback2 != null) {
                        adCallback2.onAdClosed();
                    }
                    // This runs after onAdClosed because cancelTimers clears listener. Reversing
                    // the two calls would silence the close event.
                    FacebookInterstitialAd.this.cancelTimers();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    AdCallback adCallback2 = FacebookInterstitialAd.this.listener;
                    if (adCallback2 != null) {
                        adCallback2.onAdClicked();
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A null AdError is reported with code -9999, in the log, to dispatchAdEvent
                    // and to the listener.
                    int errorCode = adError == null ? -9999 : adError.getErrorCode();
                    FacebookInterstitialAd.this.dispatchAdEvent(adInfo, errorCode);
                    Log.e("wbAd", "fb -> code=" + errorCode + ", msg=" + (adError == null ? null : adError.getErrorMessage()));
                    FacebookInterstitialAd.this.pauseTimer();
                    AdCallback adCallback2 = FacebookInterstitialAd.this.listener;
                    if (adCallback2 != null) {
                        adCallback2.onAdError(errorCode);
                    }
                    // The listener has already received onAdError, so clearing it here loses
                    // nothing.
                    FacebookInterstitialAd.this.cancelTimers();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("wbAd", "FBInterstitialAdUtils....onAdLoaded...");
                    FacebookInterstitialAd.this.pauseTimer();
                    // The inherited loaded flag is set before the listener is told, so it is
                    // already true when onAdLoaded runs.
                    FacebookInterstitialAd.this.loaded = true;
                    AdCallback adCallback2 = FacebookInterstitialAd.this.listener;
                    if (adCallback2 != null) {
                        adCallback2.onAdLoaded(ad);
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            if (interstitialLoadAdConfigBuilderWithAdListener != null) {
                // CacheFlag.ALL asks the SDK to precache all of the ad's assets while it loads.
                InterstitialAd.InterstitialAdLoadConfigBuilder interstitialLoadAdConfigBuilderWithCacheFlags = interstitialLoadAdConfigBuilderWithAdListener.withCacheFlags(CacheFlag.ALL);
                if (interstitialLoadAdConfigBuilderWithCacheFlags != null) {
                    interstitialLoadAdConfigBuild = interstitialLoadAdConfigBuilderWithCacheFlags.build();
                }
            }
        }
        InterstitialAd interstitialAd2 = this.interstitialAd;
        if (interstitialAd2 != null) {
            interstitialAd2.loadAd(interstitialLoadAdConfigBuild);
        }
    }

    /**
     * This is where the interstitial is actually shown, after the inherited activity handling has
     * run. Every path that does not show it reports an error code and tears the ad down.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        Log.e("wbAd", "fb  showAd...");
        // A missing listener or an unusable activity sends error 17 to the listener, if there is
        // one, and destroys the ad.
        if (this.listener == null || isActivityUnusable(activity)) {
            AdCallback adCallback = this.listener;
            if (adCallback != null) {
                adCallback.onAdError(17);
            }
            cancelTimers();
            return;
        }
        InterstitialAd interstitialAd = this.interstitialAd;
        // The field is re-read before each use. The ad is shown only when it is loaded and not
        // invalidated. Example: an ad that is loaded but invalidated falls through to error 1 and
        // cancelTimers.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            InterstitialAd interstitialAd2 = this.interstitialAd;
            if (interstitialAd2 != null && !interstitialAd2.isAdInvalidated()) {
                InterstitialAd interstitialAd3 = this.interstitialAd;
                if (interstitialAd3 == null) {
                    return;
                }
                interstitialAd3.show();
                return;
            }
        }
        AdCallback adCallback2 = this.listener;
        if (adCallback2 != null) {
            adCallback2.onAdError(1);
        }
        cancelTimers();
    }
}
