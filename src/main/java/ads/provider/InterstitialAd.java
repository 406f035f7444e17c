/*
 * Wraps the ironSource interstitial. loadAd registers an InterstitialAdListener2, reports loaded
 * at once if an interstitial is already ready, and otherwise asks the SDK to load. Tasks posted by
 * that listener update the loaded and isShowing flags and call the inherited listener.
 * cancelTimers resets both flags, drops the listener and unregisters from the SDK.
 * onActivityDestroyed is where the interstitial is actually shown.
 */
package ads.provider;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;

import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import ads.task.AdFailTask;

public final class InterstitialAd extends BaseSplashAd {

    public boolean isShowing;

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        this.listener = null;
        this.loaded = false;
        this.isShowing = false;
        IronSource.removeInterstitialListener();
    }

    @Override
    public boolean isShowing() {
        return this.isShowing;
    }

    @Override
    public void loadAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        super.loadAd(activity, adInfo, callback);
        try {
            // isShowing is reset on every load, because onActivityDestroyed shows the ad only
            // while it is false.
            this.isShowing = false;
            IronSource.setInterstitialListener(new InterstitialAdListener2(activity, this, adInfo));
            // If the SDK already holds a ready interstitial, no new load is requested: the timer
            // is paused, loaded is set and the listener is told through onLoadedDefault with no
            // view and an empty int array.
            if (IronSource.isInterstitialReady()) {
                pauseTimer();
                Log.e("wbAd", "is onInterstitialAdReady ");
                this.loaded = true;
                AdCallback adCallback = this.listener;
                if (adCallback != null) {
                    AdCallback.onLoadedDefault(adCallback, null, new int[0], 1, null);
                    return;
                }
                return;
            }
            IronSource.loadInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
            // AdFailTask is posted only when activity is non-null; teardown happens either way.
            if (activity != null) {
                activity.runOnUiThread(new AdFailTask(this, adInfo));
            }
            cancelTimers();
        }
    }

    /**
     * Three outcomes: a ready interstitial that is not already showing is shown; a ready one while
     * another is showing reports error 18 and tears down; no ready interstitial reports error 1000
     * and tears down.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        if (IronSource.isInterstitialReady()) {
            if (!this.isShowing) {
                Log.e("wbAd", "IS interstitialAd 直接展示广告...");
                // Returns without cancelTimers, so the listener and flags stay in place for the
                // opened and closed events that follow.
                IronSource.showInterstitial();
                return;
            }
            AdCallback adCallback = this.listener;
            if (adCallback != null) {
                adCallback.onError(18);
            }
            Log.e("wbAd", "is interstitialAd 有广告正在展示，不在显示此次广告...");

            cancelTimers();
            return;
        }
        AdCallback adCallback2 = this.listener;
        if (adCallback2 != null) {
            adCallback2.onError(1000);
        }
        cancelTimers();
    }
}
