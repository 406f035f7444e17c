/*
 * Loads a full-screen interstitial and shows it on demand. showAd builds the ad on AdFactory's
 * application object and registers a listener that forwards display, dismissal, click, load and
 * error events to the inherited callback. It also enables all cache flags and starts loading, and
 * a successful load sets the inherited loaded flag. closeIfUnusable is the step that actually
 * displays the ad; it reports an error code instead when the callback or activity is unusable or
 * the ad is not ready. cancelTimers destroys the ad after the inherited cleanup.
 */
package app.ads.facebook;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.ads.AdFactory;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import app.ads.ui.AdController;

public final class FacebookInterstitialAd extends AdController {
    public InterstitialAd interstitialAd;

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        Log.e("wbAd", "fb  destroy...");
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void showAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        super.showAd(activity, adInfo, callback);
        // Uses the shared application object from AdFactory as the context, not the activity
        // passed to this method.
        interstitialAd = new InterstitialAd(AdFactory.application, positionId);
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = null;
        InterstitialAd.InterstitialAdLoadConfigBuilder builder = interstitialAd.buildLoadAdConfig();
        if (builder != null) {
            InterstitialAd.InterstitialAdLoadConfigBuilder listenerBuilder = builder
                    .withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            if (FacebookInterstitialAd.this.callback != null) {
                                FacebookInterstitialAd.this.callback.onAdShown();
                            }
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            if (FacebookInterstitialAd.this.callback != null) {
                                FacebookInterstitialAd.this.callback.onAdClosed();
                            }
                        }

                        @Override
                        public void onError(Ad ad, AdError error) {
                            // The raw SDK code reaches the callback unchanged, with no mapping;
                            // -9999 is used only when no error object arrives.
                            int code = -9999;
                            if (error != null) {
                                code = error.getErrorCode();
                            }
                            loadAd(adInfo, code);
                            Log.e("wbAd", "fb" + " -> code=" + code + ", msg=" + (error == null ? null : error.getErrorMessage()));
                            cancelTimeout();
                            if (FacebookInterstitialAd.this.callback != null) {
                                FacebookInterstitialAd.this.callback.onAdError(code);
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            Log.e("wbAd", "FBInterstitialAdUtils....onAdLoaded...");
                            cancelTimeout();
                            // The loaded flag is set only on success; the error path leaves it as
                            // it was.
                            loaded = true;
                            if (FacebookInterstitialAd.this.callback != null) {
                                FacebookInterstitialAd.this.callback.onAdLoaded(ad);
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            if (FacebookInterstitialAd.this.callback != null) {
                                FacebookInterstitialAd.this.callback.onAdClick();
                            }
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }

                    });
            if (listenerBuilder != null) {
                // Asks the SDK to cache all asset kinds. If this step or build returns null,
                // loadAd gets a null config.
                InterstitialAd.InterstitialAdLoadConfigBuilder cacheBuilder = listenerBuilder.withCacheFlags(CacheFlag.ALL);
                if (cacheBuilder != null) {
                    loadAdConfig = cacheBuilder.build();
                }
            }
        }
        interstitialAd.loadAd(loadAdConfig);
    }

    @Override
    public void closeIfUnusable(Activity activity) {
        super.closeIfUnusable(activity);
        Log.e("wbAd", "fb  showAd...");
        // Checks run in order. A missing callback or an unusable activity gives 17, reported only
        // when a callback exists. Next, an ad that is absent, not yet loaded or invalidated gives
        // 1. show runs only when both checks pass.
        if (callback == null || isActivityUnusable(activity)) {
            if (callback != null) {
                callback.onAdError(17);
            }
            return;
        }
        if (!(interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated())) {
            if (callback != null) {
                callback.onAdError(1);
            }
            return;
        }
        if (interstitialAd == null) return;
        // Display happens here, so callers must invoke closeIfUnusable after onAdLoaded has fired,
        // or the readiness check reports 1.
        interstitialAd.show();
    }


}
