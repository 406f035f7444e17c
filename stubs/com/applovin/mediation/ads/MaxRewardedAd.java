// Stand-in for com.applovin.mediation.ads.MaxRewardedAd (AppLovin MAX): loads after a short delay; show reports shown, the reward, then hidden when the "Ad" dialog is dismissed.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AdStandIn;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private final String adUnitId;
    private Activity activity;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        ad.activity = activity;
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.load(adUnitId, MaxAdFormat.REWARDED, listener, () -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        StandInAd ad = new StandInAd(adUnitId, MaxAdFormat.REWARDED);
        // All four callbacks fire as soon as the dialog shows, so the reward comes before
        // dismissal. The SDK rewards only after the video completes.
        AdStandIn.showFullScreen(activity, () -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
                listener.onRewardedVideoStarted(ad);
                listener.onRewardedVideoCompleted(ad);
                listener.onUserRewarded(ad, ad);
            }
        }, () -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
        INSTANCES.remove(adUnitId);
    }
}
