/*
 * Loads an AppLovin MAX interstitial in showAd and shows it later from closeIfUnusable, passing
 * SDK events to the callback held by AdController. The listener sets displayed when the ad appears
 * and clears it on hide or display failure. The flag backs isShowing and stops closeIfUnusable
 * from showing the ad a second time while it is up. closeIfUnusable shows the ad only once the SDK
 * says it is ready, so it has to follow a successful load; an earlier call reports code 1.
 */
package ads.applovin;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ad.model.AdInfo;
import app.ads.ui.AdController;
import ad.callback.AdCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAd2 extends AdController {
    /**
     * Each showAd call replaces it. The old instance is not destroyed there, only in cancelTimers.
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * Whether the ad is currently on screen.
     */
    public boolean displayed;

    @Override

    public void cancelTimers() {
        super.cancelTimers();
        // Destroys the SDK object but keeps the reference, so a later closeIfUnusable still calls
        // isReady on the destroyed instance.
        if (interstitialAd != null) interstitialAd.destroy();
    }

    @Override

    public boolean isShowing() {
        return displayed;

    }

    @Override

    public void showAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.showAd(activity, adInfo, callback);

        try {
            // Reset before the new ad is created, so isShowing stays false until that ad is
            // actually displayed.
            displayed = false;
            interstitialAd = new MaxInterstitialAd(positionId, activity);
            if (interstitialAd != null) {
                interstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        Log.e("wbAd", "Applovin onAdLoaded: " + (ad == null ? null : ad.getNetworkName()));

                        cancelTimeout();
                        // Sets the loaded flag shared with AdController, and only after the SDK
                        // reports a successful load.
                        loaded = true;
                        AdCallback adCallback = InterstitialAd2.this.callback;
                        if (adCallback != null) {
                            adCallback.onLoaded(interstitialAd);
                        }
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        // Set only when the SDK confirms the ad is on screen, not when showAd is
                        // called. A second closeIfUnusable made between those two moments is
                        // therefore not blocked by this flag.
                        displayed = true;
                        AdCallback adCallback = InterstitialAd2.this.callback;
                        if (adCallback != null) {
                            adCallback.onShown();
                        }

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        // Clearing the flag here lets isShowing fall back to false once the user
                        // dismisses the ad.
                        displayed = false;
                        AdCallback adCallback = InterstitialAd2.this.callback;
                        if (adCallback != null) {
                            adCallback.onClosed();
                        }
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        AdCallback adCallback = InterstitialAd2.this.callback;
                        if (adCallback != null) {
                            adCallback.onClosed();
                        }
                    }

                    @Override
                    public void onAdLoadFailed(String unitId, MaxError e) {
                        int error_code;
                        // A null MaxError gives code 999.
                        if (e == null) error_code = 999;
                        else error_code = e.getCode();
                        Log.e("wbAd", "Applovin nativeAd error code: " + error_code + (e == null ? null : e.getAdLoadFailureInfo()));
                        // loadAd gets adInfo and the code before the timeout is cancelled and the
                        // callback is told.
                        loadAd(adInfo, error_code);
                        cancelTimeout();
                        AdCallback adCallback = InterstitialAd2.this.callback;
                        if (adCallback != null) {
                            adCallback.onFailed(error_code);
                        }
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError e) {
                        int error_code;
                        if (e == null) error_code = 999;
                        else error_code = e.getCode();

                        // Clears the flag so a later closeIfUnusable can try again while the ad
                        // still reports ready.
                        displayed = false;
                        AdCallback adCallback = InterstitialAd2.this.callback;
                        if (adCallback != null) {
                            adCallback.onFailed(error_code);
                        }
                    }
                });

            }
            if (interstitialAd != null) interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions while creating or loading are reported with code 1 to the callback
            // argument, not to the callback field.
            callback.onFailed(1);
        }
    }

    @Override

    public void closeIfUnusable(Activity activity) {
        // The base call runs first, even when no callback is set.
        super.closeIfUnusable(activity);
        AdCallback adCallback = this.callback;
        // With no callback set, the method returns without showing or reporting anything.
        if (adCallback == null) {
            if (adCallback != null) {
                adCallback.onFailed(1);
            }
            return;
        }
        // There are three outcomes. A ready ad that is not on screen is shown. A ready ad that is
        // already displayed reports 18. An ad that is not ready, or was never created, reports 1.
        if (interstitialAd == null ? false : interstitialAd.isReady()) {
            if (!displayed) {
                if (interstitialAd != null) interstitialAd.showAd();
            } else {
                AdCallback adCallback3 = this.callback;
                if (adCallback3 != null) {
                    adCallback3.onFailed(18);
                }
            }
        } else {
            AdCallback adCallback4 = this.callback;
            if (adCallback4 != null) {
                adCallback4.onFailed(1);
            }
        }
    }
}
