/*
 * Loads a rewarded video and shows it on demand in portrait. showAd builds the ad on AdFactory's
 * application object and creates a listener that forwards errors, loads, clicks, completion and
 * closing to the inherited callback. It then starts the load with a config that carries that
 * listener. closeIfUnusable performs the display: it reports 14 when the ad is missing, not loaded
 * or invalidated, or when showing throws; otherwise it shows the ad with a portrait show config.
 * cancelTimers destroys the ad after the inherited cleanup.
 */
package app.ads.facebook;

import android.app.Activity;
import android.content.res.Configuration;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import app.ads.AdFactory;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import app.ads.ui.AdController;

public final class FacebookRewardedVideoAd extends AdController {
    public RewardedVideoAd rewardedVideoAd;

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
    }

    @Override
    public void showAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        super.showAd(activity, adInfo, callback);
        rewardedVideoAd = new RewardedVideoAd(AdFactory.application, positionId);
        // The listener is built before the load config because withAdListener below needs it. If a
        // builder step returns null, the load runs with a null config and this listener is never
        // handed to the SDK.
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                // The raw SDK code goes to both loadAd and the callback, with -9999 only when the
                // error object is null.
                int code = -9999;
                if (error != null) {
                    code = error.getErrorCode();
                }
                loadAd(adInfo, code);
                cancelTimeout();
                if (FacebookRewardedVideoAd.this.callback != null) {
                    FacebookRewardedVideoAd.this.callback.onAdError(code);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                cancelTimeout();
                // The loaded flag is set only on success; the error path leaves it unchanged.
                loaded = true;
                if (FacebookRewardedVideoAd.this.callback != null) {
                    FacebookRewardedVideoAd.this.callback.onAdLoaded(ad);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (FacebookRewardedVideoAd.this.callback != null) {
                    FacebookRewardedVideoAd.this.callback.onAdClick();
                }
            }

            @Override
            public void onRewardedVideoCompleted() {
                if (FacebookRewardedVideoAd.this.callback != null) {
                    // Completing the video reports the fixed value 10 to the callback; nothing
                    // from the SDK event is passed along.
                    FacebookRewardedVideoAd.this.callback.onRewarded(10);
                }
            }

            @Override
            public void onRewardedVideoClosed() {
                if (FacebookRewardedVideoAd.this.callback != null) {
                    FacebookRewardedVideoAd.this.callback.onAdClosed();
                }
            }
        };

        RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig = null;
        RewardedVideoAd.RewardedVideoAdLoadConfigBuilder builder = rewardedVideoAd.buildLoadAdConfig();
        if (builder != null) {
            RewardedVideoAd.RewardedVideoAdLoadConfigBuilder listenerBuilder = builder.withAdListener(listener);
            if (listenerBuilder != null) {
                loadAdConfig = listenerBuilder.build();
            }
        }
        if (rewardedVideoAd == null) return;
        rewardedVideoAd.loadAd(loadAdConfig);
    }

    @Override
    public void closeIfUnusable(Activity activity) {
        super.closeIfUnusable(activity);
        // All display steps run inside try, so an exception from any SDK call is printed and
        // turned into error 14 instead of escaping.
        try {
            if (rewardedVideoAd == null) {
                if (callback != null) {
                    callback.onAdError(14);
                }
                return;
            }
            // An ad that exists but is still loading, or that was invalidated after loading, is
            // refused with the same 14.
            if (!(rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated())) {
                if (callback != null) {
                    callback.onAdError(14);
                }
                return;
            }
            RewardedVideoAd.RewardedVideoShowAdConfig showAdConfig = null;
            RewardedVideoAd.RewardedVideoAdShowConfigBuilder builder = rewardedVideoAd.buildShowAdConfig();
            if (builder != null) {
                // Requests portrait orientation for display. Each builder step may return null, in
                // which case showAdConfig stays null.
                RewardedVideoAd.RewardedVideoAdShowConfigBuilder orientationBuilder = builder.withAppOrientation(Configuration.ORIENTATION_PORTRAIT);
                if (orientationBuilder != null) {
                    showAdConfig = orientationBuilder.build();
                }
            }

            // When the show builder chain yields nothing, show() is called without a config, so
            // the portrait request is dropped.
            if (showAdConfig == null) {
                if (rewardedVideoAd != null) {
                    rewardedVideoAd.show();
                }
            } else {
                if (rewardedVideoAd != null) {
                    rewardedVideoAd.show(showAdConfig);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onAdError(14);
            }
        }
    }

}
