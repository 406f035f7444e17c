/*
 * Loads an AppLovin MAX rewarded ad in showAd and shows it from closeIfUnusable, passing SDK
 * events to the callback held by AdController. The displayed flag is set when the ad appears and
 * cleared on hide or display failure; it backs isShowing and keeps closeIfUnusable from showing
 * the ad twice. A reward is passed on as onRewarded(1), whatever the MaxReward holds, and clicks
 * go to onClicked. Failures carry code 17 for an unusable activity, 18 when the ad is already
 * displayed, 1 when it is not ready or setup throws, or else the SDK's own code.
 */
package ads.applovin;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import app.ad.model.AdInfo;
import app.ads.AdFactory;
import app.ads.ui.AdController;
import ad.callback.AdCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAd2 extends AdController {
    /**
     * Holds the instance from getInstance. cancelTimers destroys it, but the field keeps the
     * reference.
     */
    public MaxRewardedAd rewardedAd;
    public boolean displayed;

    @Override

    public void cancelTimers() {
        super.cancelTimers();
        if (rewardedAd != null) rewardedAd.destroy();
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
            // Cleared before loading, so isShowing stays false until the new ad is displayed.
            displayed = false;
            // The id comes from AdFactory.getPositionId, not from positionId. getInstance returns
            // the shared instance for that id, so setListener below replaces any listener set on
            // it earlier.
            rewardedAd = MaxRewardedAd.getInstance(AdFactory.getPositionId(adInfo), activity);

            if (rewardedAd != null) {
                rewardedAd.setListener(new MaxRewardedAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        Log.e("wbAd", "Applovin onAdLoaded: " + (ad == null ? null : ad.getNetworkName()));

                        cancelTimeout();
                        // Sets the shared loaded flag. Every onAdLoaded here cancels the timeout
                        // and reports to the callback, with no check on loaded.
                        loaded = true;
                        AdCallback adCallback = RewardedAd2.this.callback;
                        if (adCallback != null) {
                            adCallback.onLoaded(rewardedAd);
                        }
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        displayed = true;
                        AdCallback adCallback = RewardedAd2.this.callback;
                        if (adCallback != null) {
                            adCallback.onShown();
                        }
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        displayed = false;
                        AdCallback adCallback = RewardedAd2.this.callback;
                        if (adCallback != null) {
                            adCallback.onClosed();
                        }
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        AdCallback adCallback = RewardedAd2.this.callback;
                        if (adCallback != null) {
                            adCallback.onClicked();
                        }
                    }

                    @Override
                    public void onRewardedVideoStarted(MaxAd ad) {

                    }

                    @Override
                    public void onRewardedVideoCompleted(MaxAd ad) {

                    }

                    @Override
                    public void onUserRewarded(MaxAd ad, MaxReward reward) {
                        AdCallback adCallback = RewardedAd2.this.callback;
                        if (adCallback != null) {
                            // The amount and label in MaxReward are not passed on; the callback
                            // always receives 1.
                            adCallback.onRewarded(1);
                        }
                    }

                    @Override
                    public void onAdLoadFailed(String s, MaxError e) {
                        int error_code;
                        if (e == null) error_code = 999;
                        else error_code = e.getCode();

                        // loadAd gets adInfo and the code before the failure is logged, the
                        // timeout cancelled and the callback told.
                        loadAd(adInfo, error_code);
                        Log.e("wbAd", "onAdLoadFailed -> " + error_code);
                        Log.e("wbAd", "Applovin nativeAd error code: " + error_code + (e == null ? null : e.getAdLoadFailureInfo()));

                        cancelTimeout();
                        AdCallback adCallback = RewardedAd2.this.callback;
                        if (adCallback != null) {
                            adCallback.onFailed(error_code);
                        }
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        int error_code;
                        if (error == null) error_code = 999;
                        else error_code = error.getCode();


                        // Clears the flag so a later closeIfUnusable can retry while the ad still
                        // reports ready.
                        displayed = false;
                        AdCallback adCallback = RewardedAd2.this.callback;
                        if (adCallback != null) {
                            adCallback.onFailed(error_code);
                        }
                    }
                });

            }
            if (rewardedAd != null) rewardedAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailed(1);
        }
    }

    @Override

    public void closeIfUnusable(Activity activity) {
        super.closeIfUnusable(activity);
        // isActivityUnusable is checked after the base call. With a null callback the ad is not
        // shown, and code 17 reaches no one.
        if (callback == null || isActivityUnusable(activity)) {
            AdCallback adCallback = this.callback;
            if (adCallback != null) {
                adCallback.onFailed(17);
            }
        } else {
            // A ready ad that is not on screen is shown. A ready ad that is already displayed
            // reports 18. An ad that is not ready, or was never created, reports 1.
            if (rewardedAd == null ? false : rewardedAd.isReady()) {
                if (!displayed) {
                    if (rewardedAd != null) rewardedAd.showAd();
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
}
