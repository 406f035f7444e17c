// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads): loads after a short delay; show reports shown, the reward, then closed when the "Ad" dialog is dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        AdStandIn.later(() -> {
            if (AdStandIn.failLoads) {
                loadCallback.onAdFailedToLoad(AdStandIn.noFill());
            } else {
                loadCallback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        AdStandIn.showFullScreen(activity, () -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            // The reward comes as soon as the ad shows; the SDK grants it only after the user
            // watches it.
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem());
        }, () -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
