/*
 * Builds an adaptive anchored AdMob banner for the given activity, loads it, and later places it
 * into a container view. showAd creates the AdView sized to the screen width in dp, attaches a
 * listener that relays click, close, load and failure events to the inherited callback, and starts
 * the load. renderAd then moves the stored view into the container, reporting code 1 when there is
 * no view or no container. cancelTimers destroys the view in addition to the inherited cleanup.
 */
package app.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import app.ads.AdFactory;
import app.ads.ui.AdController;
import kotlin.jvm.internal.Intrinsics;

/**
 * 横幅广告
 */
public final class BannerAdAdapter extends AdController {
    /**
     * Replaced by a new AdView on every showAd call; renderAd and cancelTimers act on the current
     * one.
     */
    public AdView bannerView;

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        // Null until the first showAd, so cancelTimers before any show only runs the inherited
        // cleanup.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void showAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.showAd(activity, adInfo, callback);
        AdView adView = new AdView(activity);
        bannerView = adView;
        Application context = AdFactory.application;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        Application app = AdFactory.application;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        // The adaptive size takes width in dp: pixel width divided by density, truncated by the
        // int cast. Example: 1080 px at density 2.75 gives 392.7, so 392 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (widthPixels / app.getResources().getDisplayMetrics().density)));
        if (bannerView != null) {
            bannerView.setAdUnitId(positionId);
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "adRequestBuilder.build()");

        if (bannerView != null) {
            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdCallback adCallback = BannerAdAdapter.this.callback;
                    if (adCallback != null) {
                        adCallback.onAdClosed();
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AdCallback adCallback = BannerAdAdapter.this.callback;
                    if (adCallback != null) {
                        adCallback.onAdClosed();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    cancelTimeout();
                    // Reports the AdView itself as the available ad, the same view renderAd later
                    // attaches to the container.
                    callback.onAdAvailabilityChanged(bannerView);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    Intrinsics.checkNotNullParameter(error, "errorCode");
                    super.onAdFailedToLoad(error);
                    // Two codes are used here: loadAd gets the value from getLoadErrorCode, while
                    // the callback receives the raw AdMob code from error.getCode().
                    int errorCode = getLoadErrorCode(error);
                    loadAd(adInfo, errorCode);
                    cancelTimeout();
                    AdCallback adCallback = BannerAdAdapter.this.callback;
                    if (adCallback != null) {
                        adCallback.onAdRewarded(error.getCode());
                    }
                }
            });
        }

        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        }
    }

    @Override
    public void renderAd(ViewGroup containerView, int containerLayoutID) {
        // With no view from a prior showAd there is nothing to place; code 1 is reported if a
        // callback exists and the method returns.
        if ((bannerView == null)) {
            if (callback != null) {
                callback.onAdRewarded(1);
                return;
            }
            return;
        }

        if (containerView != null) {
            // Clears the container so the banner is its only child, and forces the container
            // visible before attaching.
            containerView.removeAllViews();
            containerView.setVisibility(View.VISIBLE);
            containerView.addView(bannerView);
        } else {
            // A null container is reported the same way as a missing banner, with code 1.
            if (callback != null) {
                callback.onAdRewarded(1);
            }
        }
    }
}
