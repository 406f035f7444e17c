/*
 * Loads a rectangle-sized IronSource banner and places it in a container in one of three styles.
 * showAd creates the layout, attaches a listener and starts the load. The click, load-failure and
 * loaded events are each posted to the activity's UI thread as runnables that read this
 * controller's fields. renderAd expects the layout from a prior showAd: styles 7 and 9 also start
 * a countdown on the container. Failure paths report a code through onAdRewarded, and cancelTimers
 * destroys the layout.
 */
package ad.rewarded;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import app.ads.ui.AdController;

public final class RectangleBannerAd extends AdController {
    /**
     * Set by showAd; the loaded runnable hands it to the callback, and renderAd and cancelTimers
     * read it.
     */
    public IronSourceBannerLayout bannerLayout;

    @Override
    public void showAd(final Activity activity, final AdInfo adInfo, AdCallback callback) {
        super.showAd(activity, adInfo, callback);
        this.bannerLayout = IronSource.createBanner(activity, ISBannerSize.RECTANGLE);
        if (bannerLayout != null) {
            bannerLayout.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdClicked() {
                    if (activity != null) {
                        activity.runOnUiThread(new RectangleBannerClickedRunnable(RectangleBannerAd.this));
                    }
                }

                @Override
                public void onBannerAdLoadFailed(final IronSourceError error) {
                    // The log is written on the SDK's thread before posting; with no error object
                    // both the code and the message print as null.
                    Log.e("wbAd", "is nativeLoadError -> " + (error == null ? null : error.getErrorCode()) + ", msg=" + (error == null ? null : error.getErrorMessage()));
                    if (activity != null) {
                        activity.runOnUiThread(new RectangleBannerLoadFailedRunnable(error, RectangleBannerAd.this, adInfo));
                    }
                }

                @Override
                public void onBannerAdLoaded() {
                    // Unlike the smart banner, the loaded event here is posted to the UI thread
                    // before the timeout is cancelled and the callback runs.
                    if (activity != null) {
                        activity.runOnUiThread(new RectangleBannerLoadedRunnable(RectangleBannerAd.this));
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

        IronSource.loadBanner(this.bannerLayout);
    }

    @Override
    public void renderAd(ViewGroup container, int bannerStyle) {
        AdCallback adCallback;
        // Rendering needs both a created layout and a container; missing either takes the else
        // branch.
        if (bannerLayout != null && container != null) {
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            // The layout is centred, fills the width and keeps its own height, and is inserted at
            // index 0 so it sits beneath any views added later.
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            adParams.gravity = Gravity.CENTER;
            // Style 7 adds a skip countdown, style 8 adds only the ad, and style 9 adds a close
            // countdown; both countdowns are started on the container after the banner is
            // inserted.
            switch (bannerStyle) {
                case 7:
                    container.addView(bannerLayout, 0, adParams);
                    this.startSkipCountdown(container);
                    break;
                case 8:
                    container.addView(bannerLayout, 0, adParams);
                    break;
                case 9:
                    container.addView(bannerLayout, 0, adParams);
                    this.startCloseCountdown(container);
                    break;
                default:
                    // Any other style leaves the just-cleared container empty and reports code 14.
                    adCallback = this.callback;
                    if (adCallback != null) {
                        adCallback.onAdRewarded(14);
                    }
            }
        } else {
            // Code 1 is reported, then cancelTimers destroys the layout if one exists.
            adCallback = this.callback;
            if (adCallback != null) {
                adCallback.onAdRewarded(1);
            }

            this.cancelTimers();
        }

    }

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        // The base timers are cancelled before the banner is destroyed; the field keeps pointing
        // at the destroyed layout until the next showAd.
        if (bannerLayout != null) {
            IronSource.destroyBanner(bannerLayout);
        }

    }
}
