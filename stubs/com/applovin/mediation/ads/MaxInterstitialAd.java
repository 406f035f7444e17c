// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd (AppLovin MAX): loads after a short delay, shows a plain "Ad" dialog.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AdStandIn;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.load(adUnitId, MaxAdFormat.INTERSTITIAL, listener, () -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * onAdClicked and onAdDisplayFailed are never reported, where the SDK reports them on a tap or
     * a failed show.
     */
    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        StandInAd ad = new StandInAd(adUnitId, MaxAdFormat.INTERSTITIAL);
        AdStandIn.showFullScreen(activity, () -> {
            if (listener != null) listener.onAdDisplayed(ad);
        }, () -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
