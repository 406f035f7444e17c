/*
 * Receives ironSource banner events for one BannerAd and moves the ones the app uses onto the
 * activity's UI thread. A load posts a BannerEventTask of kind 0 and a click one of kind 1. A load
 * failure is logged and handed to a separate task together with the ad and its AdInfo. Screen
 * presented, dismissed and left-application events are ignored, and with a null activity nothing
 * is posted, so the ad's listener never hears of the event.
 */
package ads.provider;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import app.ad.model.AdInfo;

public final class BannerAdListener implements BannerListener {
    public final Activity activity;
    public final BannerAd ad;
    public final AdInfo adInfo;

    public BannerAdListener(Activity activity, BannerAd bannerAd, AdInfo adInfo) {
        this.activity = activity;
        this.ad = bannerAd;
        this.adInfo = adInfo;
    }

    @Override
    public void onBannerAdLoaded() {
        Activity activity = this.activity;
        if (activity != null) {
            activity.runOnUiThread(new BannerEventTask(this.ad, 0));
        }
    }

    @Override
    public void onBannerAdClicked() {
        Activity activity = this.activity;
        if (activity != null) {
            activity.runOnUiThread(new BannerEventTask(this.ad, 1));
        }
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLeftApplication() {
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        StringBuilder sb = new StringBuilder();
        sb.append("is nativeLoadError -> ");
        // A null error logs as null for both code and message instead of throwing.
        sb.append(ironSourceError == null ? null : Integer.valueOf(ironSourceError.getErrorCode()));
        sb.append(", msg=");
        sb.append(ironSourceError != null ? ironSourceError.getErrorMessage() : null);
        Log.e("wbAd", sb.toString());

        // The failure is logged above even when activity is null; only the posting depends on it.
        Activity activity = this.activity;
        if (activity != null) {
            activity.runOnUiThread(new androidx.emoji2.text.e_2(ironSourceError, this.ad, this.adInfo));
        }
    }
}
