// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads): loads after a short delay, shows a plain "Ad" dialog.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        AdStandIn.later(() -> {
            if (AdStandIn.failLoads) {
                loadCallback.onAdFailedToLoad(AdStandIn.noFill());
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // Never reports onAdImpression or onAdClicked, which the SDK sends for a shown ad.
        AdStandIn.showFullScreen(activity, () -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        }, () -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
