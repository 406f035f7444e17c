/*
 * Banner ad of a caller-chosen ironSource size, loaded and shown like BannerAd but with its SDK
 * listener written inline. loadAd creates the layout, attaches an anonymous BannerListener and
 * starts loading. Clicks and load failures are posted to the activity's UI thread, while
 * onBannerAdLoaded works directly in the SDK callback, pausing the timer before handing the layout
 * to onLoaded. onAdShown adds the layout to a container, and cancelTimers is the teardown used by
 * the failure paths.
 */
package ads.provider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.g1_2;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import ads.task.AdFailTask;

public final class IronSourceBannerAd extends BaseSplashAd {
    public final ISBannerSize bannerSize;
    public IronSourceBannerLayout bannerLayout;

    /**
     * bannerSize is fixed per instance and is used by each createBanner call in loadAd.
     */
    public IronSourceBannerAd(ISBannerSize isBannerSize) {
        this.bannerSize = isBannerSize;
    }

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        this.listener = null;
        if (this.bannerLayout != null) {
            IronSource.destroyBanner(this.bannerLayout);
        }
    }

    @Override
    public void loadAd(Activity activity, AdInfo adInfo, AdCallback listener) {
        super.loadAd(activity, adInfo, listener);
        try {
            this.bannerLayout = IronSource.createBanner(activity, this.bannerSize);
            IronSourceBannerLayout isBannerLayout = this.bannerLayout;
            if (isBannerLayout != null) {

                isBannerLayout.setBannerListener(new BannerListener() {
                    @Override
                    public void onBannerAdClicked() {
                        // The click is posted to the UI thread only when activity is non-null;
                        // otherwise it is dropped.
                        if (activity != null) {
                            activity.runOnUiThread(new g1_2(IronSourceBannerAd.this));
                        }
                    }

                    @Override
                    public void onBannerAdLeftApplication() {
                    }

                    @Override
                    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                        if (activity != null) {
                            // Load failures go to the same handler type BannerAdListener uses,
                            // with this ad and its AdInfo.
                            activity.runOnUiThread(new androidx.emoji2.text.e_2(ironSourceError, IronSourceBannerAd.this, adInfo));
                        }
                    }

                    @Override
                    public void onBannerAdScreenDismissed() {
                    }

                    @Override
                    public void onBannerAdScreenPresented() {
                    }

                    @Override
                    public void onBannerAdLoaded() {
                        // Unlike clicks and failures, the load result is not posted; the timer is
                        // paused and the listener called inside the SDK callback itself.
                        IronSourceBannerAd.this.pauseTimer();
                        AdCallback adCallback = IronSourceBannerAd.this.listener;
                        if (adCallback != null) {
                            adCallback.onLoaded(IronSourceBannerAd.this.bannerLayout);
                        }
                    }
                });
            }
            IronSource.loadBanner(this.bannerLayout);
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                activity.runOnUiThread(new AdFailTask(this, adInfo));
            }
            cancelTimers();
        }
    }

    @Override
    public void onAdShown(ViewGroup container, int type) {
        // A null container reports error 1 and tears down.
        if (container == null) {
            AdCallback adCallback = this.listener;
            if (adCallback != null) {
                adCallback.onError(1);
            }
            cancelTimers();
            return;
        }
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        // Match-parent width and wrap-content height; type is not examined, so every display mode
        // adds the banner the same way.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        container.addView(this.bannerLayout, layoutParams);
    }
}
