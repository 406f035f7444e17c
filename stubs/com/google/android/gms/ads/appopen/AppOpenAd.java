// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads): loads after a short delay, shows a plain "Ad" dialog.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    private FullScreenContentCallback callback;

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback loadCallback) {
        AdStandIn.later(() -> {
            if (AdStandIn.failLoads) {
                loadCallback.onAdFailedToLoad(AdStandIn.noFill());
            } else {
                loadCallback.onAdLoaded(new AppOpenAd());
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
