/*
 * Adapts ironSource interstitial callbacks for one InterstitialAd, moving each onto the activity's
 * UI thread before it touches the ad's state. Ready, clicked, opened and closed become
 * InterstitialEventTask kinds 0, 1, 2 and 3. Load and show failures become InterstitialErrorTask,
 * where the constructor's argument order picks the load path (error first) or the show path (ad
 * first). Show-succeeded is only logged, and with a null activity every other event is dropped.
 */
package ads.provider;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import app.ad.model.AdInfo;

public final class InterstitialAdListener2 implements InterstitialListener {
    public final Activity activity;
    public final InterstitialAd ad;
    /**
     * wbAd holds the AdInfo that the error tasks pass on with the failure code.
     */
    public final AdInfo wbAd;

    public InterstitialAdListener2(Activity activity, InterstitialAd interstitialAd, AdInfo wbAd) {
        this.activity = activity;
        this.ad = interstitialAd;
        this.wbAd = wbAd;
    }

    @Override
    public void onInterstitialAdClicked() {
        Activity activity = this.activity;
        if (activity != null) {
            activity.runOnUiThread(new InterstitialEventTask(this.ad, 1));
        }
    }

    @Override
    public void onInterstitialAdClosed() {
        Activity activity = this.activity;
        if (activity != null) {
            activity.runOnUiThread(new InterstitialEventTask(this.ad, 3));
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError adError) {
        Activity activity = this.activity;
        if (activity != null) {
            // Error first selects the constructor that sets kind 0, the load-failure path.
            activity.runOnUiThread(new InterstitialErrorTask(adError, this.ad, this.wbAd));
        }
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.e("wbAd", "is interstitialAd show...");
        Activity activity = this.activity;
        if (activity != null) {
            activity.runOnUiThread(new InterstitialEventTask(this.ad, 2));
        }
    }

    @Override
    public void onInterstitialAdReady() {
        Activity activity = this.activity;
        if (activity != null) {
            activity.runOnUiThread(new InterstitialEventTask(this.ad, 0));
        }
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError adError) {
        Activity activity = this.activity;
        if (activity != null) {
            // Ad first selects the constructor that sets kind 1, the show-failure path.
            activity.runOnUiThread(new InterstitialErrorTask(this.ad, adError, this.wbAd));
        }
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.e("wbAd", "is onInterstitialAdShowSucceeded...");
    }
}
