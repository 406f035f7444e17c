/*
 * Wraps an AppLovin MAX interstitial as a BaseSplashAd. loadAd creates a MaxInterstitialAd for the
 * inherited adKey and starts loading. The SDK listener sets the loaded and showing flags and
 * forwards events to the inherited listener. The ad is shown from onActivityDestroyed, which first
 * checks the listener, SDK readiness and the showing flag. cancelTimers destroys the ad and clears
 * the listener, so each callback notifies before calling it.
 */
package applovin.ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;

public final class InterstitialAdapter extends BaseSplashAd {
    /**
     * True from onAdDisplayed until onAdHidden or onAdDisplayFailed; isShowing exposes it, and
     * onActivityDestroyed uses it to avoid a second showAd.
     */
    public boolean showing;
    public MaxInterstitialAd interstitialAd;

    @Override
    public boolean isShowing() {
        return (this.showing);
    }

    @Override
    public void loadAd(Activity activity, AdInfo info, AdCallback callback) {
        Intrinsics.checkNotNullParameter(info, "adInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");

        super.loadAd(activity, info, callback);

        try {
            // Reset before the new ad is created so that a flag left over from an earlier ad
            // cannot block showing this one.
            this.showing = false;

            final String adKey = this.adKey;
            interstitialAd = new MaxInterstitialAd(adKey, activity);

            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.e("wbAd", "Applovin onAdLoaded: " + (ad == null ? null : ad.getNetworkName()));

                    pauseTimer();
                    // The inherited loaded flag is set after the base timer is paused, and the
                    // interstitial object itself is handed to the listener.
                    loaded = true;

                    AdCallback callback = listener;

                    if (callback != null) {
                        callback.onAdLoaded(interstitialAd);
                    }
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    final int errorCode = (error == null) ? 999 : error.getCode();
                    Log.e("wbAd", "Applovin nativeAd error code: " + errorCode + (error == null ? null : error.getMessage()));

                    dispatchAdEvent(info, errorCode);
                    pauseTimer();

                    AdCallback callback = listener;

                    if (callback != null) {
                        callback.onAdFailed(errorCode);
                    }

                    // Teardown comes after notification because cancelTimers clears the listener
                    // field.
                    cancelTimers();
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    showing = true;
                    AdCallback callback = listener;

                    if (callback != null) {
                        callback.onAdShown();
                    }
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    showing = false;

                    AdCallback callback = listener;

                    if (callback != null) {
                        callback.onAdDismissed();
                    }

                    // Dismissal ends this ad's life: the listener hears onAdDismissed first, then
                    // the ad is destroyed and the listener dropped.
                    cancelTimers();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    AdCallback callback = listener;

                    if (callback != null) {
                        callback.onAdDismissed();
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    final int errorCode = (error == null) ? 999 : error.getCode();

                    showing = false;
                    AdCallback callback = listener;

                    if (callback != null) {
                        callback.onAdFailed(errorCode);
                    }

                    cancelTimers();
                }
            });

            interstitialAd.loadAd();
        } catch (Exception exception) {
            exception.printStackTrace();
            callback.onAdFailed(1);
            this.cancelTimers();
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);

        AdCallback callback = listener;

        // With no listener there is no one to notify, so the adapter only tears down.
        if (callback == null) {
            if (callback != null) {
                callback.onAdFailed(1);
            }

            cancelTimers();

            return;
        }

        MaxInterstitialAd ad = interstitialAd;
        // Readiness is asked of the SDK at show time rather than taken from the loaded flag set
        // during loading.
        boolean isLoaded = ad == null ? false : ad.isReady();

        if (isLoaded) {
            if (!showing) {
                if (ad != null) {
                    ad.showAd();
                }
            } else {
                AdCallback callback1 = listener;
                if (callback1 != null) {
                    // Code 18 is reported when a ready ad is already showing, and the adapter is
                    // then torn down.
                    callback1.onAdFailed(18);
                }

                cancelTimers();
            }
        } else {
            AdCallback callback1 = listener;

            if (callback1 != null) {
                // Code 1 is reported when the SDK says the ad is not ready.
                callback1.onAdFailed(1);
            }

            cancelTimers();

            return;
        }

    }

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        MaxInterstitialAd interstitialAd = this.interstitialAd;

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        this.listener = null;
    }
}
