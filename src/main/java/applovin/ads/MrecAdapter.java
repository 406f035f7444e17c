/*
 * Wraps an AppLovin MAX MREC view as a BaseSplashAd and places it in one of three inflated layouts
 * chosen by a template id. loadAd creates the view at 300×250dp, wires the SDK listener and starts
 * loading. The listener forwards the first load and every display, hide and failure event to the
 * inherited listener. onAdShown then attaches the view according to templateId, starts the base
 * countdown for templates 7 and 9, and turns on auto refresh. cancelTimers stops refresh, destroys
 * the view and clears the listener, and each failure path calls it only after notifying.
 */
package applovin.ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import app.analytics.AdDestroyClickListener;
import adconfig.AdHelper;
import com.findtv.xmys.R;
import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;

public final class MrecAdapter extends BaseSplashAd {
    /**
     * Built in each loadAd call with the MREC format; onAdShown reads it to attach the view and
     * start refresh.
     */
    public MaxAdView mrecView;

    @Override
    public void cancelTimers() {
        super.cancelTimers();

        MaxAdView mrecView = this.mrecView;

        if (mrecView != null) {
            // Refresh is stopped before destroy, and the local copy guards against a view that was
            // never created.
            mrecView.stopAutoRefresh();
        }

        if (mrecView != null) {
            mrecView.destroy();
        }

        // With the listener null, late SDK callbacks reach the null checks below and do nothing.
        listener = null;
    }

    @Override
    public void loadAd(Activity activity, AdInfo info, AdCallback callback) {
        Intrinsics.checkNotNullParameter(info, "adInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");

        super.loadAd(activity, info, callback);

        try {
            // Passing MaxAdFormat.MREC selects the medium-rectangle format for the inherited
            // adKey.
            mrecView = new MaxAdView(adKey, MaxAdFormat.MREC, activity);

            Application appContext = AdHelper.appContext;
            if (appContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }

            // AppLovinSdkUtils.dpToPx converts dp to pixels for the app context's density; at
            // density 2, 300×250dp becomes about 600×500 pixels.
            final int widthPx = AppLovinSdkUtils.dpToPx(appContext, 300);
            final int heightPx = AppLovinSdkUtils.dpToPx(appContext, 250);

            MaxAdView _view = mrecView;

            if (_view != null) {

                // These fixed-size params last only for template 8, which adds the view without
                // params; templates 7 and 9 pass their own params to addView, which replace these.
                _view.setLayoutParams(
                        new FrameLayout.LayoutParams(
                            widthPx,
                            heightPx
                        )
                );

            }

            MaxAdView view = mrecView;
            if (view != null) {
                view.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdExpanded(MaxAd ad) {
                        
                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {
                        
                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        Log.e("wbAd", "Applovin onAdLoaded: " + (ad == null ? null : ad.getNetworkName()));

                        // An auto-refreshing view can report onAdLoaded again. The loaded flag
                        // lets only the first load pause the timer and reach the listener.
                        if (!loaded) {
                            pauseTimer();
                            loaded = true;

                            AdCallback callback = listener;
                            if (callback != null) {
                                // The listener receives the MaxAd for this load, not the view.
                                callback.onAdLoaded(ad);
                            }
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
                        final int errorCode = (error == null) ? 999 : error.getCode();

                        // The AdInfo and code are dispatched before logging and notifying; a null
                        // error yields 999.
                        dispatchAdEvent(info, errorCode);

                        Log.e(
                                "wbAd",
                                "Applovin nativeAd error code: " + errorCode + " msg\uff1a" + (error == null ? null : error.getMessage())
                        );

                        pauseTimer();

                        AdCallback callback = listener;

                        if (callback != null) {
                            callback.onAdFailed(errorCode);
                        }

                        // Notification happens first because cancelTimers clears the listener
                        // field.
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
            }

            MaxAdView view1 = mrecView;

            if (view1 != null) {
                view1.loadAd();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            callback.onAdFailed(1);
            cancelTimers();
        }

    }

    @Override
    public void onAdShown(ViewGroup adRoot, int templateId) {
        // With no view or no container there is nothing to attach, so code 1 is reported and the
        // adapter torn down.
        if (mrecView == null || adRoot == null) {
            AdCallback adCallback = listener;
            if (adCallback != null) {
                adCallback.onAdFailed(1);
            }

            cancelTimers();
            return;
        }

        adRoot.setVisibility(View.VISIBLE);

        MaxAdView adView = mrecView;
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }

        // The template id picks the wrapper layout: 7 inflates applovin_open, 8 applovin_pause and
        // 9 applovin_instream; any other id fails with code 14.
        switch (templateId) {
            case 7: {
                Intrinsics.checkNotNull(adView);
                Intrinsics.checkNotNullParameter(adView, "adView");
                Intrinsics.checkNotNullParameter(adRoot, "adRoot");

                // Only a view with no parent is attached; if it already sits in a layout,
                // inflation is skipped, though templates 7 and 9 still start the countdown.
                if (adView.getParent() == null) {
                    adRoot.removeAllViews();

                    Application appContext = AdHelper.appContext;
                    if (appContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }

                    // Inflating with adRoot and false gives the wrapper the right layout params
                    // without attaching it; it is added explicitly once the ad view is inside.
                    View view = LayoutInflater.from(appContext)
                            .inflate(R.layout.applovin_open, adRoot, false);

                    ConstraintLayout root = view.findViewById(R.id.adMaxOpenRoot);
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, replacing the
                    // fixed 300×250 params set at load.
                    ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(-1, -2);

                    if (root != null) {
                        // Clears any children the wrapper already has so the ad view is its only
                        // child.
                        root.removeAllViews();
                    }

                    if (root != null) {
                        root.addView(adView, lp);
                    }

                    adRoot.addView(view);
                }

                // Gets the container that now holds the ad.
                startCountdown(adRoot);
                break;
            }
            case 8: {
                Intrinsics.checkNotNull(adView);
                // Captured here, this listener reference stays with the close-button handler even
                // after cancelTimers nulls the field.
                AdCallback callback = listener;

                Intrinsics.checkNotNullParameter(adView, "adView");
                Intrinsics.checkNotNullParameter(adRoot, "adRoot");

                if (adView.getParent() == null) {
                    adRoot.removeAllViews();

                    Application appContext = AdHelper.appContext;
                    if (appContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }

                    View view = LayoutInflater.from(appContext)
                                    .inflate(R.layout.applovin_pause, adRoot, false);

                    ViewGroup root = (ViewGroup) view.findViewById(R.id.adMaxRoot);

                    if (root != null) {
                        root.removeAllViews();
                    }

                    if (root != null) {
                        // Added without params, so the ad keeps the 300×250 size set in loadAd.
                        root.addView(adView);
                    }

                    adRoot.addView(view);

                    // The close button is wired only when a new wrapper is inflated; this template
                    // starts no countdown.
                    View closeButton = view.findViewById(R.id.layoutClose);
                    if (closeButton != null) {
                        closeButton.setOnClickListener(new AdDestroyClickListener(callback, adView, root, adRoot));
                    }
                }

                break;
            }
            case 9: {
                Intrinsics.checkNotNull(adView);
                Intrinsics.checkNotNullParameter(adView, "adView");
                Intrinsics.checkNotNullParameter(adRoot, "adRoot");

                if (adView.getParent() == null) {
                    adRoot.removeAllViews();

                    Application appContext = AdHelper.appContext;
                    if (appContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }

                    View view = LayoutInflater.from(appContext)
                            .inflate(R.layout.applovin_instream, adRoot, false);

                    FrameLayout root = (FrameLayout)view.findViewById(R.id.adMaxRoot);

                    if (root != null) {
                        root.removeAllViews();
                    }
                    
                    // Fills the wrapper and centers the ad, replacing the fixed size set at load.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
                    lp.gravity = Gravity.CENTER;

                    if (root != null) {
                        root.addView(adView, lp);
                    }
                    
                    adRoot.addView(view);
                }

                startCountdown(adRoot);
                break;
            }
            default: {
                // Unsupported template: report the failure, then still fall through to the refresh below
                AdCallback adCallback = listener;
                if (adCallback != null) {
                    // Code 14 marks a template id outside 7 to 9.
                    adCallback.onAdFailed(14);
                }

                cancelTimers();
                break;
            }
        }

        MaxAdView adView1 = mrecView;

        if (adView1 != null) {
            // Refresh begins only after the view has been placed in its wrapper.
            adView1.startAutoRefresh();
        }
    }
}
