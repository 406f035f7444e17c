// Stand-in for com.ironsource.mediationsdk.IronSource (IronSource mediation): loads report after a short delay; a shown ad is a
// plain "Ad" dialog over the last activity the SDK was given, and closes when dismissed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
    }

    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static Activity activity;

    private static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, AdStandIn.DELAY_MS);
    }

    private static IronSourceError noFill() {
        return new IronSourceError(AdStandIn.NO_FILL, "No ads to show");
    }

    private static void showFullScreen(Runnable onShown, Runnable onDismissed) {
        if (activity == null || activity.isFinishing()) {
            onShown.run();
            later(onDismissed);
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onDismissed.run());
        dialog.show();
        onShown.run();
    }

    public static void init(Activity a, String appKey, AD_UNIT... units) {
        // Only stores the activity, ignoring appKey and units, which the SDK uses to set up its ad
        // networks.
        activity = a;
    }

    public static void onResume(Activity a) {
        activity = a;
    }

    public static void onPause(Activity a) {
    }

    public static void setMetaData(String key, String value) {
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void setConsent(boolean consent) {
    }

    public static void setAdaptersDebug(boolean debug) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void removeInterstitialListener() {
        interstitialListener = null;
    }

    public static void loadInterstitial() {
        later(() -> {
            InterstitialListener listener = interstitialListener;
            if (listener == null) {
                return;
            }
            if (AdStandIn.failLoads) {
                listener.onInterstitialAdLoadFailed(noFill());
            } else {
                interstitialReady = true;
                listener.onInterstitialAdReady();
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        InterstitialListener listener = interstitialListener;
        if (!interstitialReady) {
            if (listener != null) listener.onInterstitialAdShowFailed(noFill());
            return;
        }
        interstitialReady = false;
        showFullScreen(() -> {
            if (listener != null) {
                listener.onInterstitialAdOpened();
                listener.onInterstitialAdShowSucceeded();
            }
        }, () -> {
            if (listener != null) listener.onInterstitialAdClosed();
        });
    }

    /** Rewarded video loads by itself once a listener is set, and reports its availability. */
    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        later(() -> {
            if (rewardedVideoListener == listener && listener != null) {
                rewardedVideoAvailable = !AdStandIn.failLoads;
                listener.onRewardedVideoAvailabilityChanged(rewardedVideoAvailable);
            }
        });
    }

    public static void removeRewardedVideoListener() {
        rewardedVideoListener = null;
    }

    public static void loadISDemandOnlyRewardedVideo(Activity a, String instanceId) {
        activity = a;
        // Answers the regular rewarded listener and ignores instanceId; the SDK's demand-only
        // loads answer a separate listener with the instance's id.
        later(() -> {
            RewardedVideoListener listener = rewardedVideoListener;
            if (listener != null) {
                rewardedVideoAvailable = !AdStandIn.failLoads;
                listener.onRewardedVideoAvailabilityChanged(rewardedVideoAvailable);
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        RewardedVideoListener listener = rewardedVideoListener;
        if (!rewardedVideoAvailable) {
            if (listener != null) listener.onRewardedVideoAdShowFailed(noFill());
            return;
        }
        rewardedVideoAvailable = false;
        // Reports opened, started, ended and rewarded together as the ad appears; the SDK spreads
        // them over the video's playback.
        showFullScreen(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoAdStarted();
                listener.onRewardedVideoAdEnded();
                listener.onRewardedVideoAdRewarded(new Placement());
            }
        }, () -> {
            if (listener != null) listener.onRewardedVideoAdClosed();
        });
    }

    public static IronSourceBannerLayout createBanner(Activity a, ISBannerSize size) {
        activity = a;
        return new IronSourceBannerLayout(a, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        later(() -> {
            BannerListener listener = banner.getBannerListener();
            if (listener == null || banner.destroyed) {
                return;
            }
            if (AdStandIn.failLoads) {
                listener.onBannerAdLoadFailed(noFill());
            } else {
                listener.onBannerAdLoaded();
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.destroyed = true;
        }
    }
}
