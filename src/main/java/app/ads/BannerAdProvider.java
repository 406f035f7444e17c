/*
 * Loads a 50-dp-high Facebook banner for the ad key prepared by the base class, reports load
 * results to the AdCallback, and later places the loaded view in a host container. loadAd must run
 * first, because it creates bannerView and registers the listener whose callbacks read the shared
 * listener field. cancelTimers ends the cycle: it destroys the view and clears both bannerView and
 * listener, so any SDK callback that arrives afterwards reaches no callback.
 */
package app.ads;

import android.view.View;
import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public final class BannerAdProvider extends BaseSplashAd {
    public AdView bannerView;

    @Override
    public void loadAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        super.loadAd(activity, adInfo, callback);
        this.bannerView = new AdView(activity, this.adKey, AdSize.BANNER_HEIGHT_50);
        AdListener lis = new AdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                AdCallback cb = listener;
                if (cb != null) {
                    cb.onClosed();
                }

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                pauseTimer();
                AdCallback cb = listener;
                if (cb != null) {
                    cb.onLoaded(ad);
                }

            }

            @Override
            public void onError(Ad ad, AdError error) {
                // A null error is logged as -9999, while the mapping below reads a null error as
                // code 1 and so reports reason 1.
                int eid = error == null ? -9999 : error.getErrorCode();
                dispatchAdEvent(adInfo, eid);
                pauseTimer();
                AdCallback cb = listener;
                if (cb != null) {
                    // Maps the SDK error code to the reason passed to the callback.
                    int errorCode = error == null ? 1 : error.getErrorCode();
                    int reason;
                    // Example: SDK code 1000 gives reason 2, 1001 gives 3, 2001 gives 0, and an
                    // unlisted code such as 1203 falls to the default reason 1.
                    switch (errorCode) {
                        case 1000:
                            reason = 2;
                            break;
                        case 1001:
                            reason = 3;
                            break;
                        case 1002:
                        case 2000:
                        case 2001:
                        case 2002:
                        case 3001:
                            reason = 0;
                            break;
                        default:
                            reason = 1;
                    }

                    cb.onFailed(reason);
                }

                // Failure is terminal here: the view is destroyed and the callback dropped, so no
                // further events are delivered.
                cancelTimers();
            }
        };
        AdView.AdViewLoadConfigBuilder loadBuilder = this.bannerView.buildLoadAdConfig();
        // Each builder step is null-guarded, so a null builder leaves loadConfig null and that
        // null is what reaches loadAd.
        AdView.AdViewLoadConfigBuilder listenerBuilder = loadBuilder != null ? loadBuilder.withAdListener(lis) : null;
        AdView.AdViewLoadConfig loadConfig = listenerBuilder != null ? listenerBuilder.build() : null;
        AdView view = this.bannerView;
        if (view != null) {
            view.loadAd(loadConfig);
        }

    }

    @Override
    public void onAdShown(ViewGroup container, int position) {
        // With no loaded view or no container there is nothing to show, so the ad is torn down
        // instead.
        if (this.bannerView != null && container != null) {
            AdView view = this.bannerView;
            // Emptied first so this banner is the container's only child.
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            container.addView(view);
        } else {
            this.cancelTimers();
        }

    }

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        AdView view = this.bannerView;
        if (view != null) {
            view.destroy();
        }

        this.bannerView = null;
        // Clearing listener means any anonymous listener callback that fires later sees null and
        // reports nothing.
        this.listener = null;
    }
}
