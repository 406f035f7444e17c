/*
 * Wraps an AppLovin MAX rewarded ad as a BaseSplashAd. loadAd obtains a MaxRewardedAd for the ad
 * unit id that AdHelper derives from the AdInfo, sets a listener and starts loading. The listener
 * records loaded and showing state and forwards load, show, click, reward, hide and failure events
 * to the inherited listener. onActivityDestroyed shows a ready ad after checking the listener and
 * the activity. cancelTimers resets showing, clears the listener and destroys the ad, so each
 * callback notifies before calling it.
 */
package applovin.ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import adconfig.AdHelper;
import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;

public final class RewardedAdapter extends BaseSplashAd {
    /**
     * True from onAdDisplayed until onAdHidden or onAdDisplayFailed, or until cancelTimers resets
     * it; onActivityDestroyed uses it to refuse a second showAd.
     */
    public boolean showing;
    public MaxRewardedAd rewardedAd;

    @Override
    public boolean isShowing() {
        return this.showing;
    }

    @Override
    public void cancelTimers() {
        super.cancelTimers();

        // Teardown also clears showing, so isShowing reads false afterwards.
        this.showing = false;
        this.listener = null;

        MaxRewardedAd rewardedAd = this.rewardedAd;

        if (rewardedAd != null) {
            rewardedAd.destroy();
        }
    }

    @Override
    public void loadAd(Activity activity, AdInfo info, AdCallback callback) {
        Intrinsics.checkNotNullParameter(info, "adInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");

        super.loadAd(activity, info, callback);

        try {
            // Reset before a new ad is obtained so that an earlier ad's state cannot block this
            // one.
            showing = false;

            // The instance comes from getInstance keyed by AdHelper.getAdUnitId(info), not from
            // the inherited adKey used by the other adapters.
            rewardedAd = MaxRewardedAd.getInstance(AdHelper.getAdUnitId(info), activity);

            MaxRewardedAd _ad = rewardedAd;

            if (_ad != null) {
                _ad.setListener(new MaxRewardedAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        Log.e("wbAd", "Applovin onAdLoaded: " + (ad == null ? null : ad.getNetworkName()));

                        pauseTimer();
                        // The loaded flag is set after the base timer is paused, and the rewarded
                        // object itself goes to the listener.
                        loaded = true;

                        AdCallback callback = listener;
                        if (callback != null) {
                            callback.onAdLoaded(rewardedAd);
                        }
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

                        // Dismissal ends this ad's life: the listener is told first, then the ad
                        // is destroyed and the listener cleared.
                        cancelTimers();
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        AdCallback callback = listener;
                        if (callback != null) {
                            callback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        final int errorCode = (error == null) ? 999 : error.getCode();

                        // A null error yields 999; the AdInfo and code are dispatched before
                        // logging and notifying.
                        dispatchAdEvent(info, errorCode);

                        Log.e("wbAd", "onAdLoadFailed -> " + errorCode);

                        Log.e(
                                "wbAd",
                                "Applovin nativeAd error code: " + errorCode + (error == null ? null : error.getMessage())
                        );

                        pauseTimer();

                        AdCallback callback = listener;

                        if (callback != null) {
                            callback.onAdFailed(errorCode);
                        }

                        // Notification comes first because cancelTimers nulls the listener.
                        cancelTimers();
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        showing = false;
                        int errorCode = (error == null) ? 999 : error.getCode();

                        AdCallback callback = listener;

                        if (callback != null) {
                            callback.onAdFailed(errorCode);
                        }


                        cancelTimers();
                    }

                    @Override
                    public void onUserRewarded(MaxAd ad, MaxReward reward) {
                        AdCallback callback = listener;
                        if (callback != null) {
                            // Each reward event reports an amount of 1 to the listener; the
                            // MaxReward's own values are not read.
                            callback.onRewarded(1);
                        }

                    }

                    @Override
                    public void onRewardedVideoStarted(MaxAd ad) {

                    }

                    @Override
                    public void onRewardedVideoCompleted(MaxAd ad) {

                    }
                });
            }

            MaxRewardedAd __ad = rewardedAd;

            if (__ad != null) {
                __ad.loadAd();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            callback.onAdFailed(1);
            this.cancelTimers();
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);

        // Code 17 covers an activity that isActivityUnusable rejects; when the listener is already
        // null, only teardown happens.
        if (this.listener == null || this.isActivityUnusable(activity)) {
            AdCallback callback = this.listener;
            if (callback != null) {
                callback.onAdFailed(17);
            }

            this.cancelTimers();
            return;
        }

        MaxRewardedAd _ad = rewardedAd;
        // Readiness comes from the SDK at show time, not from the loaded flag.
        final boolean isLoaded = _ad == null ? false : _ad.isReady();

        if (isLoaded) {
            if (!showing) {
                if (_ad != null) {
                    // showAd runs only when the ad is ready and not showing; onAdDisplayed then
                    // sets showing.
                    _ad.showAd();
                }
            } else {
                AdCallback callback1 = listener;
                if (callback1 != null) {
                    // Code 18 is reported when a ready ad is already on screen.
                    callback1.onAdFailed(18);
                }

                this.cancelTimers();
            }
        } else {
            AdCallback callback1 = listener;

            if (callback1 != null) {
                // Code 1 is reported when the SDK says the ad is not ready, and the adapter is
                // torn down.
                callback1.onAdFailed(1);
            }

            cancelTimers();
            return;
        }

    }
}
