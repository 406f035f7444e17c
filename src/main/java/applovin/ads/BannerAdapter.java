/*
 * Wraps an AppLovin MAX banner view as a BaseSplashAd. loadAd builds a MaxAdView for the inherited
 * adKey, sizes it to a full-width strip 60dp high and starts loading. The SDK listener turns load,
 * display, hide and failure events into calls on the inherited listener. onAdShown later attaches
 * the loaded view to a container the caller supplies and starts auto refresh. cancelTimers stops
 * refresh, destroys the view and clears the listener, and every failure branch here notifies the
 * listener before calling it.
 */
package applovin.ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import adconfig.AdHelper;
import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;

public final class BannerAdapter extends BaseSplashAd {
    /**
     * Created again in each loadAd call; onAdShown reads it to decide whether there is anything to
     * attach.
     */
    public MaxAdView bannerView;

    @Override
    public void cancelTimers() {
        // Base timers are cancelled first; the local copy then guards the stop and destroy calls
        // against a banner that was never built, as when loadAd threw before construction.
        super.cancelTimers();

        MaxAdView bannerView = this.bannerView;
        if (bannerView != null) {
            bannerView.stopAutoRefresh();
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
        // With the listener null, any SDK event that arrives after teardown finds nothing to call
        // and is dropped by the null checks in the callbacks.
        this.listener = null;
    }

    @Override
    public void loadAd(Activity activity, AdInfo info, AdCallback callback) {
        Intrinsics.checkNotNullParameter(info, "adInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Runs before any view exists; the adKey and listener used below are inherited fields,
        // read only after this returns.
        super.loadAd(activity, info, callback);

        try {
            final String adKey = this.adKey;

            bannerView = new MaxAdView(adKey, activity);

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

                    // Pausing the base timer once the ad arrives stops it from acting on a load
                    // that already succeeded; the view itself, not the MaxAd, goes to the listener
                    // so the caller can show it later.
                    pauseTimer();
                    AdCallback callback = listener;

                    if (callback != null) {
                        callback.onAdLoaded(bannerView);
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    AdCallback callback = listener;
                    if (callback != null) {
                        callback.onAdShown();
                    }
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    AdCallback callback = listener;

                    if (callback != null) {
                        callback.onAdDismissed();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    AdCallback callback = listener;

                    if (callback != null) {
                        callback.onAdDismissed();
                    }
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // A null error maps to code 999 so the listener always gets an int; a non-null
                    // error's own code passes through unchanged.
                    final int errorCode = (error == null) ? 999 : error.getCode();
                    Log.e("wbAd", "Applovin nativeAd error code: " + errorCode + (error == null ? null : error.getMessage()));

                    dispatchAdEvent(info, errorCode);
                    pauseTimer();

                    AdCallback callback = listener;

                    // The listener is notified before cancelTimers because cancelTimers sets
                    // listener to null, and a later read would find nothing to call.
                    if (callback != null) {
                        callback.onAdFailed(errorCode);
                    }

                    cancelTimers();
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    int errorCode = (error == null) ? 999 : error.getCode();

                    AdCallback callback = listener;

                    if (callback != null) {
                        callback.onAdFailed(errorCode);
                    }

                    cancelTimers();
                }
            });

            RelativeLayout adView = bannerView;

            if (adView != null) {
                Application appContext = AdHelper.appContext;

                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }

                // Converts 60dp to pixels with rounding: at density 2.75, 60 × 2.75 + 0.5 = 165.5,
                // which truncates to 165; at density 1.0 the result is 60.
                int heightPixel = (int)(60.0f * appContext.getResources().getDisplayMetrics().density + 0.5f);

                // -1 is MATCH_PARENT, so the banner spans its container's width at the fixed
                // height computed above.
                adView.setLayoutParams(
                        new FrameLayout.LayoutParams(
                                -1,
                                heightPixel
                        )
                );
            }

            MaxAdView view = bannerView;
            if (view != null) {
                // Loading starts only after the listener and layout params are in place, so no
                // early callback arrives at an unconfigured view.
                view.loadAd();
            }
        } catch (Exception exception) {
            // Any exception during setup reports failure code 1 through the callback argument
            // rather than the listener field, then tears down.
            exception.printStackTrace();
            callback.onAdFailed(1);
            cancelTimers();
        }

    }

    @Override
    public void onAdShown(ViewGroup adRoot, int templateId) {
        // Nothing can be shown, either because loading never produced a view or because no
        // container was given; the failure is reported and the adapter torn down.
        if (bannerView == null || adRoot == null) {
            AdCallback callback = listener;

            if (callback != null) {
                callback.onAdFailed(1);
            }

            cancelTimers();

            return;
        }

        adRoot.setVisibility(View.VISIBLE);

        RelativeLayout adView = bannerView;
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }

        MaxAdView view = bannerView;
        if (view != null) {
            // Auto refresh starts only on the show path, so the banner rotates creatives while it
            // is being shown.
            view.startAutoRefresh();
        }

        RelativeLayout adView1 = bannerView;
        ViewParent parent = adView1 == null ? null : adView1.getParent();

        // An Android view can have only one parent, so adding a banner that is already attached
        // elsewhere would throw; this case is reported as failure code 1 instead.
        if (parent != null) {
            AdCallback callback = listener;

            if (callback != null) {
                callback.onAdFailed(1);
            }

            cancelTimers();

            return;
        }

        // Clearing the container first leaves the banner as its only child.
        adRoot.removeAllViews();
        adRoot.addView(bannerView);
    }
}
