/*
 * Loads a 300x250 AppLovin MAX MREC view in showAd, then renderAd places it in one of three
 * inflated layouts chosen by showMode. Through the shared loaded flag, the listener passes only a
 * first successful load to the callback held by AdController. Display, hide and failure events are
 * always passed on. renderAd reuses the single mrecView that showAd created, so it has to come
 * after it, and it wraps the view in a new layout only when the view has no parent yet.
 * cancelTimers stops auto-refresh and destroys the view.
 */
package ads.applovin;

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

import app.ad.model.AdInfo;
import app.ads.AdFactory;
import com.findtv.xmys.R;
import app.ads.ui.AdController;
import app.analytics.AdDestroyClickListener;
import ad.callback.AdCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MrecAd extends AdController {
    /**
     * Each showAd call creates it. renderAd places this same instance, and cancelTimers destroys
     * it without clearing the field.
     */
    public MaxAdView mrecView;

    @Override

    public void cancelTimers() {
        super.cancelTimers();
        if (mrecView != null) mrecView.stopAutoRefresh();
        if (mrecView != null) mrecView.destroy();
    }

    @Override

    public void showAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.showAd(activity, adInfo, callback);

        try {
            // The MREC format makes the SDK request 300x250 creatives, which matches the size set
            // below.
            mrecView = new MaxAdView(positionId, MaxAdFormat.MREC, activity);

            Application application = AdFactory.application;
            // dpToPx scales by the screen density, so at density 2.0 the view is 600 x 500 px.
            int width = AppLovinSdkUtils.dpToPx(application, 300);
            int height = AppLovinSdkUtils.dpToPx(application, 250);
            if (mrecView != null) mrecView.setLayoutParams(new FrameLayout.LayoutParams(width, height));

            if (mrecView != null) mrecView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.e("wbAd", "Applovin onAdLoaded: " + (ad == null ? null : ad.getNetworkName()));

                    // Auto-refresh, started in renderAd, brings more onAdLoaded calls. While
                    // loaded is true they neither cancel the timeout nor reach the callback, so
                    // onLoaded fires at most once until the flag is cleared.
                    if (loaded == false) {
                        cancelTimeout();
                        loaded = true;
                        AdCallback adCallback = MrecAd.this.callback;
                        if (adCallback != null) {
                            // Passes the MaxAd rather than the view; renderAd reaches the view
                            // through mrecView.
                            adCallback.onLoaded(ad);
                        }
                    }

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    AdCallback adCallback = MrecAd.this.callback;
                    if (adCallback != null) {
                        adCallback.onShown();
                    }
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    AdCallback adCallback = MrecAd.this.callback;
                    if (adCallback != null) {
                        adCallback.onClosed();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    AdCallback adCallback = MrecAd.this.callback;
                    if (adCallback != null) {
                        adCallback.onClosed();
                    }
                }

                @Override
                public void onAdLoadFailed(String s, MaxError e) {
                    int error_code;
                    if (e == null) error_code = 999;
                    else error_code = e.getCode();

                    // loadAd gets adInfo and the code first, even before the failure is logged,
                    // then the timeout is cancelled and the callback is told.
                    loadAd(adInfo, error_code);
                    Log.e("wbAd", "Applovin nativeAd error code: " + error_code + " msg：" + (e == null ? null : e.getAdLoadFailureInfo()));
                    cancelTimeout();
                    AdCallback adCallback = MrecAd.this.callback;
                    if (adCallback != null) {
                        adCallback.onFailed(error_code);
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError e) {
                    int error_code;
                    // A null MaxError gives 999. Unlike a load failure, this path does not call
                    // cancelTimeout.
                    if (e == null) error_code = 999;
                    else error_code = e.getCode();

                    AdCallback adCallback = MrecAd.this.callback;
                    if (adCallback != null) {
                        adCallback.onFailed(error_code);
                    }

                }
            });

            if (mrecView != null) mrecView.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailed(1);
        }
    }

    @Override

    public void renderAd(ViewGroup adRoot, int showMode) {

        // A missing view or a missing container reports code 1 and leaves the container as it was.
        if (mrecView != null) {
            if (adRoot != null) {
                adRoot.setVisibility(View.VISIBLE);
                if (mrecView != null) mrecView.setVisibility(View.VISIBLE);

                switch (showMode) {
                    // open-screen layout
                    case 7: {
                        MaxAdView adView = mrecView;
                        // If the view is already attached, for example by an earlier renderAd, the
                        // layout is not rebuilt, but startCloseCountdown is still called.
                        if (adView.getParent() == null) {
                            adRoot.removeAllViews();
                            // Inflated against adRoot with attachToRoot false, so adRoot supplies
                            // the layout parameters and the view is added to it explicitly below.
                            View view = LayoutInflater.from(AdFactory.application).inflate(R.layout.applovin_open, adRoot, false);
                            ConstraintLayout container = view.findViewById(R.id.adMaxOpenRoot);
                            // MATCH_PARENT width and WRAP_CONTENT height. Passing these to addView
                            // replaces the 300x250 parameters set in showAd.
                            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-1, -2);
                            if (container != null) container.removeAllViews();
                            if (container != null) container.addView(adView, params);
                            adRoot.addView(view);
                        }
                        startCloseCountdown(adRoot);
                        break;
                    }
                    // pause layout with a close button
                    case 8: {
                        MaxAdView adView = mrecView;
                        // The callback is captured at render time, so the close listener keeps
                        // this one even if the field changes later.
                        AdCallback callback = this.callback;
                        if (adView.getParent() == null) {
                            adRoot.removeAllViews();
                            View view = LayoutInflater.from(AdFactory.application).inflate(R.layout.applovin_pause, adRoot, false);
                            ViewGroup container = view.findViewById(R.id.adMaxRoot);
                            if (container != null) container.removeAllViews();
                            if (container != null) container.addView(adView);
                            adRoot.addView(view);
                            // The close listener is set only when this layout is built. Unlike
                            // modes 7 and 9, this mode starts no close countdown.
                            View closeView = view.findViewById(R.id.layoutClose);
                            if (closeView != null) {
                                closeView.setOnClickListener(new AdDestroyClickListener(callback, adView, container, adRoot));
                            }
                        }
                        break;
                    }
                    // instream layout, ad centered
                    case 9: {
                        MaxAdView adView = mrecView;
                        if (adView.getParent() == null) {
                            adRoot.removeAllViews();
                            View view = LayoutInflater.from(AdFactory.application).inflate(R.layout.applovin_instream, adRoot, false);
                            FrameLayout container = view.findViewById(R.id.adMaxRoot);
                            if (container != null) container.removeAllViews();
                            // These full-size parameters replace the 300x250 ones from showAd, so
                            // the view fills the container.
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                            params.gravity = Gravity.CENTER;
                            if (container != null) container.addView(adView, params);
                            adRoot.addView(view);
                        }
                        startCloseCountdown(adRoot);
                        break;
                    }
                    // Any other showMode reports code 14, and auto-refresh below still starts.
                    default:
                        AdCallback adCallback = this.callback;
                        if (adCallback != null) {
                            adCallback.onFailed(14);
                        }

                }
                // Runs after every mode, including the unknown-mode failure path.
                if (mrecView != null) mrecView.startAutoRefresh();
            } else {
                AdCallback adCallback = this.callback;
                if (adCallback != null) {
                    adCallback.onFailed(1);
                }
            }
        } else {
            AdCallback adCallback = this.callback;
            if (adCallback != null) {
                adCallback.onFailed(1);
            }
        }
    }
}
