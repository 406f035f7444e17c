/*
 * Drives the SDK's interstitial through the static IronSource API. showAd registers a listener
 * whose events are each posted to the activity's UI thread as small runnables, then either reports
 * an already-ready ad at once or starts a load. closeIfUnusable is the step that actually displays
 * the ad. The showing flag is set by the opened runnable and cleared by the closed and show-failed
 * runnables, and it keeps a second display from starting while one is on screen. The base class's
 * loaded flag marks readiness.
 */
package ad.rewarded;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import app.ads.ui.AdController;

public final class InterstitialAd2 extends AdController {
    /**
     * True from the opened event until close or show failure; isShowing exposes it to the base
     * class and callers.
     */
    public boolean showing;

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void showAd(final Activity activity, final AdInfo adInfo, AdCallback callback) {
        super.showAd(activity, adInfo, callback);
        // Reset on every showAd, so a flag left over from an earlier ad does not send
        // closeIfUnusable down its already-showing branch.
        showing = false;
        // The listener is registered on the static SDK entry point, not on an ad object.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdClicked() {
                if (activity != null) {
                    activity.runOnUiThread(new InterstitialClickedRunnable(InterstitialAd2.this));
                }
            }

            @Override
            public void onInterstitialAdClosed() {
                if (activity != null) {
                    activity.runOnUiThread(new InterstitialClosedRunnable(InterstitialAd2.this));
                }
            }

            @Override
            public void onInterstitialAdLoadFailed(final IronSourceError error) {
                if (activity != null) {
                    activity.runOnUiThread(new InterstitialLoadFailedRunnable(error, InterstitialAd2.this, adInfo));
                }
            }

            @Override
            public void onInterstitialAdOpened() {
                Log.e("wbAd", "is interstitialAd show...");
                if (activity != null) {
                    activity.runOnUiThread(new InterstitialOpenedRunnable(InterstitialAd2.this));
                }
            }

            @Override
            public void onInterstitialAdReady() {
                if (activity != null) {
                    activity.runOnUiThread(new InterstitialReadyRunnable(InterstitialAd2.this));
                }
            }

            @Override
            public void onInterstitialAdShowFailed(final IronSourceError error) {
                if (activity != null) {
                    activity.runOnUiThread(new InterstitialShowFailedRunnable(InterstitialAd2.this, error, adInfo));
                }
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                Log.e("wbAd", "is onInterstitialAdShowSucceeded...");
            }
        });
        // When an ad is already cached, the ready path runs here directly, just like the ready
        // runnable: the timeout is cancelled, loaded is set, and availability is reported with
        // null because an interstitial has no view to hand over.
        if (IronSource.isInterstitialReady()) {
            this.cancelTimeout();
            Log.e("wbAd", "is onInterstitialAdReady ");
            this.loaded = true;
            AdCallback adCallback = this.callback;
            if (adCallback != null) {
                adCallback.onAdAvailabilityChanged(null);
            }
        } else {
            IronSource.loadInterstitial();
        }

    }

    @Override
    public void closeIfUnusable(Activity activity) {
        super.closeIfUnusable(activity);
        // The ad is shown only when the SDK has one ready and showing is false. Otherwise code 18
        // (ready but one is on screen) or 1000 (nothing ready) goes to onAdRewarded.
        if (IronSource.isInterstitialReady()) {
            if (!this.showing) {
                Log.e("wbAd", "IS interstitialAd 直接展示广告...");
                IronSource.showInterstitial();
            } else {
                AdCallback adCallback = this.callback;
                if (adCallback != null) {
                    adCallback.onAdRewarded(18);
                }

                Log.e("wbAd", "is interstitialAd 有广告正在展示，不在显示此次广告...");
            }
        } else {
            AdCallback adCallback = this.callback;
            if (adCallback != null) {
                adCallback.onAdRewarded(1000);
            }

            // showing is cleared only on the not-ready branch.
            this.showing = false;
        }

    }
}
