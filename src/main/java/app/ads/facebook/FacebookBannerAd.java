/*
 * Loads a 50dp-high banner through the ad SDK and later places it into a container the caller
 * supplies. showAd must run first: it creates the AdView, attaches a listener that forwards load
 * results and errors to the inherited callback, and starts the load. renderAd then only moves that
 * same view into the container. cancelTimers runs the inherited cleanup and then destroys the
 * view.
 */
package app.ads.facebook;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import app.ads.ui.AdController;

public final class FacebookBannerAd extends AdController {
    public AdView adView;

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        // adView stays null until showAd runs, so this guard covers teardown when no banner was
        // ever created.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void showAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        super.showAd(activity, adInfo, callback);
        adView = new AdView(activity, positionId, AdSize.BANNER_HEIGHT_50);
        // Stays null when either builder step returns null, and loadAd is then called with a null
        // config.
        AdView.AdViewLoadConfig loadAdConfig = null;
        AdView.AdViewLoadConfigBuilder builder = adView.buildLoadAdConfig();
        if (builder != null) {
            AdView.AdViewLoadConfigBuilder listenerBuilder = builder.withAdListener(new AdListener() {

                @Override
                public void onError(Ad ad, AdError error) {
                    // A missing error object is passed to loadAd as -9999, while the mapping below
                    // treats the same case as 1.
                    int code = error == null ? -9999 : error.getErrorCode();
                    loadAd(adInfo, code);
                    cancelTimeout();
                    if (FacebookBannerAd.this.callback != null) {
                        // Map the SDK error code to the code reported to the callback
                        int mappedCode = 1;
                        int errorCode = error == null ? 1 : error.getErrorCode();
                        // For example, 1000 gives 2, 1001 gives 3 and 2000 gives 0. An unlisted
                        // code such as 1004 keeps the default 1, and so does a null error.
                        switch (errorCode) {
                            case 1000:
                                mappedCode = 2;
                                break;
                            case 1001:
                                mappedCode = 3;
                                break;
                            case 1002:
                            case 2000:
                            case 2001:
                            case 2002:
                            case 3001:
                                mappedCode = 0;
                                break;
                        }
                        FacebookBannerAd.this.callback.onAdError(mappedCode);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    cancelTimeout();
                    if (FacebookBannerAd.this.callback != null) {
                        FacebookBannerAd.this.callback.onAdLoaded(ad);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (FacebookBannerAd.this.callback != null) {
                        FacebookBannerAd.this.callback.onAdClosed();
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            if (listenerBuilder != null) {
                loadAdConfig = listenerBuilder.build();
            }
        }
        if (adView != null) {
            adView.loadAd(loadAdConfig);
        }
    }

    @Override
    public void renderAd(ViewGroup viewGroup, int renderType) {
        // renderType is ignored here. A missing view or container returns without telling the
        // callback.
        if (adView == null || viewGroup == null) return;
        // Clears earlier children so only this banner remains, and forces the container visible in
        // case it was hidden.
        viewGroup.removeAllViews();
        viewGroup.setVisibility(View.VISIBLE);
        viewGroup.addView(adView);
    }

}
