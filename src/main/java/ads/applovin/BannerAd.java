/*
 * Loads an AppLovin MAX banner and attaches it to a host container. showAd has to run first: it
 * creates bannerView, points the SDK listener at the callback held by AdController and starts the
 * load. renderAd only attaches the view that showAd made. Load, display and failure events go to
 * that callback, and cancelTimers tears the view down. Exceptions thrown during setup are reported
 * to the callback argument as code 1.
 */
package ads.applovin;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import app.ad.model.AdInfo;
import app.ads.AdFactory;
import app.ads.ui.AdController;
import ad.callback.AdCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAd extends AdController {

    /**
     * Each showAd call creates a new one. The listener, renderAd and cancelTimers all use it, and
     * it stays null until the first showAd.
     */
    public MaxAdView bannerView;

    @Override

    public void cancelTimers() {
        // Auto-refresh is stopped before the view is destroyed. The field still points at the
        // destroyed view afterwards, so renderAd's null check does not catch it.
        super.cancelTimers();
        if (bannerView != null) bannerView.stopAutoRefresh();
        if (bannerView != null) bannerView.destroy();

    }

    @Override

    public void showAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.showAd(activity, adInfo, callback);

        try {
            bannerView = new MaxAdView(positionId, activity);

            // Listener methods read the callback field when each event fires, not the callback
            // argument, so they follow whatever the field holds at that moment.
            bannerView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.e("wbAd", "Applovin onAdLoaded: " + (ad == null ? null : ad.getNetworkName()));

                    cancelTimeout();
                    AdCallback adCallback = BannerAd.this.callback;
                    if (adCallback != null) {
                        // Hands the MaxAdView itself to the callback, not the MaxAd. Nothing here
                        // checks the loaded flag, so every load the SDK reports, auto-refresh ones
                        // included, reaches onLoaded.
                        adCallback.onLoaded(bannerView);
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    AdCallback adCallback = BannerAd.this.callback;
                    if (adCallback != null) {
                        adCallback.onShown();
                    }
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    AdCallback adCallback = BannerAd.this.callback;
                    if (adCallback != null) {
                        adCallback.onClosed();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    AdCallback adCallback = BannerAd.this.callback;
                    if (adCallback != null) {
                        adCallback.onClosed();
                    }
                }

                @Override
                public void onAdLoadFailed(String s, MaxError e) {
                    int error_code;
                    // A null MaxError gives code 999; otherwise the SDK's own code is passed on
                    // unchanged.
                    if (e == null) error_code = 999;
                    else error_code = e.getCode();
                    Log.e("wbAd", "Applovin nativeAd error code: " + error_code + (e == null ? null : e.getAdLoadFailureInfo()));
                    // loadAd gets adInfo and the code before the timeout is cancelled and before
                    // the callback hears of the failure, so it runs even when no callback is set.
                    loadAd(adInfo, error_code);
                    cancelTimeout();
                    AdCallback adCallback = BannerAd.this.callback;
                    if (adCallback != null) {
                        adCallback.onFailed(error_code);
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    int error_code;
                    if (error == null) error_code = 999;
                    else error_code = error.getCode();

                    AdCallback adCallback = BannerAd.this.callback;
                    if (adCallback != null){
                        adCallback.onFailed(error_code);
                    }
                }
            });

            // 60dp high, full width
            Application application = AdFactory.application;
            float density = application.getResources().getDisplayMetrics().density;
            // -1 is MATCH_PARENT. The height rounds 60dp to the nearest pixel: at density 2.75,
            // 60*2.75+0.5 = 165.5, which truncates to 165 px.
            bannerView.setLayoutParams(new FrameLayout.LayoutParams(-1, (int)((60 * density) + 0.5f)));

            bannerView.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailed(1);
        }
    }

    @Override

    public void renderAd(ViewGroup adRoot, int showMode) {
        // If showAd has not created a view, or there is no container, this reports code 1 and
        // leaves the container untouched.
        if (bannerView == null || adRoot == null) {
            AdCallback adCallback = this.callback;
            if (adCallback != null) {
                adCallback.onFailed(1);
            }
            return;
        }
        adRoot.setVisibility(View.VISIBLE);
        if (bannerView != null) bannerView.setVisibility(View.VISIBLE);

        // 设置自动刷新
        if (bannerView != null) bannerView.startAutoRefresh();

        // Auto-refresh is already running when this check is made. A view that already has a
        // parent is not moved and code 1 is reported instead, even when that parent is this same
        // adRoot from an earlier renderAd.
        if ((bannerView == null ? null : bannerView.getParent()) != null) {
            AdCallback adCallback2 = this.callback;
            if (adCallback2 != null) {
                adCallback2.onFailed(1);
            }
        } else {
            // Clears the container first so the banner is its only child.
            adRoot.removeAllViews();
            adRoot.addView(bannerView);
        }
    }
}
