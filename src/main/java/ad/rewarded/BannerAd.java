/*
 * Loads a smart-sized IronSource banner and places it in a host container. showAd runs the base
 * setup, creates the banner layout, attaches a listener and starts the load. The load-success
 * event goes straight to the callback on whatever thread the SDK uses. Clicks and load failures
 * are posted to the activity's UI thread as runnables that read this controller's callback.
 * renderAd only has something to add after showAd has set bannerLayout, and cancelTimers destroys
 * that same layout.
 */
package ad.rewarded;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import app.ads.ui.AdController;

public final class BannerAd extends AdController {
    /**
     * Set by each showAd call and read by the loaded event, renderAd and cancelTimers; it stays
     * null until showAd runs.
     */
    public IronSourceBannerLayout bannerLayout;

    @Override
    public void showAd(final Activity activity, final AdInfo adInfo, AdCallback callback) {
        super.showAd(activity, adInfo, callback);

        this.bannerLayout = IronSource.createBanner(activity, ISBannerSize.SMART);

        // The listener is attached only when the SDK returned a layout; the loadBanner call
        // further down runs in either case.
        if (bannerLayout != null) {
            bannerLayout.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdClicked() {
                    if (activity != null) {
                        activity.runOnUiThread(new BannerClickedRunnable(BannerAd.this));
                    }
                }

                @Override
                public void onBannerAdLoadFailed(final IronSourceError error) {
                    if (activity != null) {
                        activity.runOnUiThread(new BannerLoadFailedRunnable(error, BannerAd.this, adInfo));
                    }
                }

                @Override
                public void onBannerAdLoaded() {
                    // The load timeout is stopped before reporting, and the layout itself is
                    // handed to the callback so the caller gets the view to place.
                    BannerAd.this.cancelTimeout();

                    AdCallback adCallback = BannerAd.this.callback;
                    if (adCallback != null) {
                        adCallback.onAdAvailabilityChanged(BannerAd.this.bannerLayout);
                    }
                }

                @Override
                public void onBannerAdLeftApplication() {
                    // Not implement
                }

                @Override
                public void onBannerAdScreenDismissed() {
                    // Not implement
                }

                @Override
                public void onBannerAdScreenPresented() {
                    // Not implement
                }
            });
        }

        IronSource.loadBanner(bannerLayout);
    }

    @Override
    public void renderAd(ViewGroup container, int bannerStyle) {
        // With no container to draw into, code 1 goes to onAdRewarded and nothing is rendered.
        if (container == null) {
            AdCallback adCallback = this.callback;
            if (adCallback != null) {
                adCallback.onAdRewarded(1);
            }
        } else {
            // Clearing first leaves this banner as the container's only child; the -1 and -2
            // passed below are MATCH_PARENT width and WRAP_CONTENT height.
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            container.addView(bannerLayout, params);
        }
    }

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        // The base timers are cancelled first; afterwards the field still refers to the destroyed
        // layout, so only a new showAd gives renderAd a fresh one.
        if (bannerLayout != null) {
            IronSource.destroyBanner(bannerLayout);
        }
    }
}
