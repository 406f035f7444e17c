/*
 * Loads a Facebook rewarded video for the base class's ad key, relays clicks, loads, errors,
 * completion and closing to the AdCallback, and shows the ad from onActivityDestroyed. The SDK
 * object is built on AdHelper.appContext rather than on the activity passed in. State is shared
 * through rewardedAd and the inherited listener and loaded fields. Each error, close or
 * failed-show path ends in cancelTimers, which destroys the ad and clears both references so later
 * SDK callbacks are ignored.
 */
package app.ads;

import pb.BaseSplashAd;
import ad.callback.AdCallback;
import adconfig.AdHelper;
import app.ad.model.AdInfo;

import android.app.Activity;
import android.app.Application;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public final class RewardedAdProvider extends BaseSplashAd {
    public RewardedVideoAd rewardedAd;

    @Override
    public void loadAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        super.loadAd(activity, adInfo, callback);
        Application app = AdHelper.appContext;
        this.rewardedAd = new RewardedVideoAd(app, this.adKey);
        RewardedVideoAdListener lis = new RewardedVideoAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                AdCallback cb = listener;
                if (cb != null) {
                    cb.onClicked();
                }

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                pauseTimer();
                // Records in the inherited loaded flag that the ad is ready before the callback is
                // told.
                loaded = true;
                AdCallback cb = listener;
                if (cb != null) {
                    cb.onLoaded(ad);
                }

            }

            @Override
            public void onError(Ad ad, AdError error) {
                // The raw SDK code goes to onFailed without mapping; a null error yields -9999 for
                // both the event and the callback.
                int eid = error == null ? -9999 : error.getErrorCode();
                dispatchAdEvent(adInfo, eid);
                pauseTimer();
                AdCallback cb = listener;
                if (cb != null) {
                    cb.onFailed(eid);
                }

                cancelTimers();
            }

            @Override
            public void onRewardedVideoClosed() {
                AdCallback cb = listener;
                if (cb != null) {
                    cb.onClosed();
                }

                // Closing ends the cycle, so the ad is destroyed and the callback dropped right
                // after onClosed is delivered.
                cancelTimers();
            }

            @Override
            public void onRewardedVideoCompleted() {
                AdCallback cb = listener;
                if (cb != null) {
                    // A completed video is reported through the callback as a reward of 10.
                    cb.onRewarded(10);
                }

            }
        };
        RewardedVideoAd.RewardedVideoAdLoadConfigBuilder loadBuilder = this.rewardedAd.buildLoadAdConfig();
        RewardedVideoAd.RewardedVideoAdLoadConfigBuilder listenerBuilder = loadBuilder != null ? loadBuilder.withAdListener(lis) : null;
        RewardedVideoAd.RewardedVideoLoadAdConfig myAdLoadConfig = listenerBuilder != null ? listenerBuilder.build() : null;
        RewardedVideoAd ad = this.rewardedAd;
        if (ad != null) {
            ad.loadAd(myAdLoadConfig);
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Base handling runs first; this override then either shows the loaded ad or reports
        // failure code 14.
        super.onActivityDestroyed(activity);

        try {
            RewardedVideoAd ad = this.rewardedAd;
            if (ad != null) {
                boolean loaded = ad.isAdLoaded();

                // An ad that has not finished loading is not waited for: code 14 is reported and
                // everything is torn down.
                if (!loaded) {
                    AdCallback cb = this.listener;
                    if (cb != null) {
                        cb.onFailed(14);
                    }

                    this.cancelTimers();
                    return;
                }

                ad = this.rewardedAd;
                // The ad is shown only when it is present and not invalidated; an invalidated ad
                // falls through to the failure report below.
                if (!(ad != null && ad.isAdInvalidated())) {
                    RewardedVideoAd.RewardedVideoAdShowConfigBuilder showBuilder = null;
                    RewardedVideoAd showAd = this.rewardedAd;
                    if (showAd != null) {
                        showBuilder = showAd.buildShowAdConfig();
                    }

                    if (showBuilder != null) {
                        // When a show config can be built it carries app orientation 1 and is
                        // passed to show; otherwise show() is called with no config.
                        showBuilder = showBuilder.withAppOrientation(1);
                    }

                    RewardedVideoAd.RewardedVideoShowAdConfig showConfig = showBuilder != null ? showBuilder.build() : null;
                    if (showConfig == null) {
                        ad = this.rewardedAd;
                        if (ad != null) {
                            ad.show();
                        }
                    } else {
                        ad = this.rewardedAd;
                        if (ad != null) {
                            ad.show(showConfig);
                        }
                    }

                    return;
                }

                AdCallback cb = this.listener;
                if (cb != null) {
                    cb.onFailed(14);
                }

                this.cancelTimers();
                return;
            }

            // Reached only when rewardedAd was already null, for example after an earlier
            // cancelTimers.
            AdCallback cb = this.listener;
            if (cb != null) {
                cb.onFailed(14);
            }

            this.cancelTimers();
        } catch (Exception e) {
            // Any exception during the check or the show is printed and then handled like the
            // other failures: code 14, then teardown.
            e.printStackTrace();
            AdCallback cb = this.listener;
            if (cb != null) {
                cb.onFailed(14);
            }

            this.cancelTimers();
        }

    }

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        RewardedVideoAd ad = this.rewardedAd;
        if (ad != null) {
            ad.destroy();
        }

        this.rewardedAd = null;
        // Nulling listener here is what silences the anonymous listener's later callbacks.
        this.listener = null;
    }
}
