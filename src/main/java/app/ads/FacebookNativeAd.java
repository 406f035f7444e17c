/*
 * Loads a Facebook native ad and later binds it into one of three layouts inside a container
 * supplied by the caller, chosen by an integer type. loadAd creates the NativeAd from the activity
 * and the inherited adKey, then attaches a listener that relays load, error, click and impression
 * events. onAdShown checks that the ad is present, loaded and not invalidated, clears the
 * container and inflates the matching layout. It then fills the text and media views and registers
 * the call-to-action as the clickable view. Failures and unknown types report an error code and
 * call cancelTimers, which destroys the ad and clears the listener, so the listener is always
 * notified first.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import com.findtv.xmys.R;
import app.analytics.CloseClickListener;
import ad.callback.NativeVideoListener;

import java.util.ArrayList;

public final class FacebookNativeAd extends BaseSplashAd {
    /**
     * Holds the SDK ad from loadAd until cancelTimers sets it back to null. onAdShown refuses to
     * bind while it is null.
     */
    public NativeAd nativeAd;

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        // Once the ad is destroyed and listener is nulled, any later SDK event or show attempt
        // finds nothing to report to.
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        this.nativeAd = null;
        listener = null;
    }

    @Override
    public void loadAd(Activity activity, AdInfo adInfo, AdCallback adCallback) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(adCallback, "callback");
        // adKey and listener, used below, are inherited fields that are read only after this base
        // call.
        super.loadAd(activity, adInfo, adCallback);
        // Unlike the interstitial, the native ad is built from the activity argument.
        NativeAd nativeAd = new NativeAd(activity, this.adKey);
        this.nativeAd = nativeAd;
        NativeAdBase.NativeAdLoadConfigBuilder nativeAdBuilderBuildLoadAdConfig = nativeAd.buildLoadAdConfig();
        NativeAdBase.NativeLoadAdConfig nativeLoadAdConfigBuild = null;
        if (nativeAdBuilderBuildLoadAdConfig != null) {
            // Each builder step is null-checked. If a step returns null, loadAd is called with a
            // null config.
            NativeAdBase.NativeAdLoadConfigBuilder nativeAdBuilderWithAdListener = nativeAdBuilderBuildLoadAdConfig.withAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // A null AdError becomes code -9999. The listener receives onAdError before
                    // cancelTimers clears it.
                    int errorCode = adError == null ? -9999 : adError.getErrorCode();
                    Log.e("newAd", "nativeAd error code=" + errorCode + ", msg=" + (adError == null ? null : adError.getErrorMessage()));
                    FacebookNativeAd.this.dispatchAdEvent(adInfo, errorCode);
                    FacebookNativeAd.this.pauseTimer();
                    AdCallback adCallback2 = FacebookNativeAd.this.listener;
                    if (adCallback2 != null) {
                        adCallback2.onAdError(errorCode);
                    }
                    FacebookNativeAd.this.cancelTimers();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    FacebookNativeAd.this.pauseTimer();
                    // Marks the ad as loaded. It is reported through onNativeAdLoaded together
                    // with adInfo.adDuration instead of plain onAdLoaded.
                    FacebookNativeAd.this.loaded = true;
                    AdCallback adCallback2 = FacebookNativeAd.this.listener;
                    if (adCallback2 != null) {
                        // The load is reported through onNativeAdLoaded, which also carries
                        // adInfo.adDuration.
                        adCallback2.onNativeAdLoaded(ad, adInfo.adDuration);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    AdCallback adCallback2 = FacebookNativeAd.this.listener;
                    if (adCallback2 != null) {
                        adCallback2.onAdClosed();
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // This reads the adCallback passed to loadAd directly rather than the listener
                    // field that cancelTimers clears.
                    adCallback.onAdDisplayed();
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            });
            if (nativeAdBuilderWithAdListener != null) {
                nativeLoadAdConfigBuild = nativeAdBuilderWithAdListener.build();
            }
        }
        // If the field is null here, no load is started.
        NativeAd nativeAd2 = this.nativeAd;
        if (nativeAd2 == null) {
            return;
        }
        nativeAd2.loadAd(nativeLoadAdConfigBuild);
    }

    /**
     * i selects the layout. Values 7, 8 and 9 each have their own branch, and any other value
     * reports error 14. Every precondition failure reports error 1 and tears the ad down.
     */
    @Override
    public void onAdShown(ViewGroup viewGroup, int i) {
        NativeAd nativeAd = this.nativeAd;
        // The checks run in order: missing ad or container, then not yet loaded, then invalidated.
        // Each one reports error 1 and calls cancelTimers, which also destroys the ad.
        if (nativeAd == null || viewGroup == null) {
            AdCallback adCallback = this.listener;
            if (adCallback != null) {
                adCallback.onAdError(1);
            }
            cancelTimers();
            return;
        }
        boolean notLoaded = false;
        if (nativeAd != null && !nativeAd.isAdLoaded()) {
            notLoaded = true;
        }
        if (notLoaded) {
            AdCallback adCallback2 = this.listener;
            if (adCallback2 != null) {
                adCallback2.onAdError(1);
            }
            cancelTimers();
            return;
        }
        NativeAd nativeAd2 = this.nativeAd;
        if (nativeAd2 != null && nativeAd2.isAdInvalidated()) {
            AdCallback adCallback3 = this.listener;
            if (adCallback3 != null) {
                adCallback3.onAdError(1);
            }
            cancelTimers();
            return;
        }
        // The container is emptied and made visible before any layout is
        // inflated.
        viewGroup.removeAllViews();
        viewGroup.setVisibility(View.VISIBLE);
        // This is captured before branching. The close listener for type 8 and the video listener
        // for type 9 are built from this reference as it stands at show time.
        AdCallback adCallback4 = this.listener;
        if (i == 7) {
            final NativeAd nativeAd3 = this.nativeAd;
            try {
                // Detaches any views from an earlier registration before the new layout is bound.
                nativeAd3.unregisterView();
                Context context = viewGroup.getContext();
                // The layout is inflated without being attached, then added to the container on
                // the next line.
                NativeAdLayout nativeAdLayout = (NativeAdLayout) LayoutInflater.from(context).inflate(R.layout.fb_open_ad, (ViewGroup) viewGroup, false);
                viewGroup.addView(nativeAdLayout);
                LinearLayout linearLayout = (LinearLayout) nativeAdLayout.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd3, nativeAdLayout);
                // Clearing the ad choices container before inserting the AdOptionsView at index 0
                // keeps repeated binds from stacking options views.
                linearLayout.removeAllViews();
                linearLayout.addView(adOptionsView, 0);
                final MediaView mediaView = (MediaView) nativeAdLayout.findViewById(R.id.native_ad_icon);
                final TextView textView = (TextView) nativeAdLayout.findViewById(R.id.native_ad_title);
                final TextView textView2 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_body);
                final TextView textView3 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
                final TextView textView4 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_social_context);
                final TextView textView5 = (TextView) nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
                final MediaView mediaView2 = (MediaView) nativeAdLayout.findViewById(R.id.native_ad_media);
                textView4.setText(nativeAd3.getAdSocialContext());
                textView5.setText(nativeAd3.getAdCallToAction());
                // An absent call-to-action still keeps its space.
                textView5.setVisibility(nativeAd3.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                textView.setText(nativeAd3.getAdvertiserName());
                textView2.setText(nativeAd3.getAdBodyText());
                textView3.setText(nativeAd3.getSponsoredTranslation());
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(textView5);
                // The arguments are the root layout, the main media view, the icon view and the
                // clickable list. Only the call-to-action is clickable.
                nativeAd3.registerViewForInteraction(nativeAdLayout, mediaView2, mediaView, clickableViews);
            } catch (Exception e) {
                // Any failure while inflating or binding is only printed. The skip countdown below
                // still starts on the container.
                e.printStackTrace();
            }
            startSkipCountdown(viewGroup);
            return;
        }
        if (i == 8) {
            final NativeAd nativeAd4 = this.nativeAd;
            Intrinsics.checkNotNull(nativeAd4);
            nativeAd4.unregisterView();
            Context context2 = viewGroup.getContext();
            // Because attachToRoot is true, inflate returns the container itself, so lookups on
            // viewInflate search the whole container.
            View viewInflate = LayoutInflater.from(context2).inflate(R.layout.fb_pause, viewGroup, true);
            NativeAdLayout nativeAdLayout2 = (NativeAdLayout) viewInflate.findViewById(R.id.adView);
            LinearLayout linearLayout2 = (LinearLayout) nativeAdLayout2.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView2 = new AdOptionsView(context2, nativeAd4, nativeAdLayout2);
            linearLayout2.removeAllViews();
            linearLayout2.addView(adOptionsView2, 0);
            final MediaView mediaView3 = (MediaView) nativeAdLayout2.findViewById(R.id.native_ad_icon);
            final TextView textView6 = (TextView) nativeAdLayout2.findViewById(R.id.native_ad_title);
            final TextView textView7 = (TextView) nativeAdLayout2.findViewById(R.id.native_ad_body);
            final TextView textView8 = (TextView) nativeAdLayout2.findViewById(R.id.native_ad_sponsored_label);
            final TextView textView9 = (TextView) nativeAdLayout2.findViewById(R.id.native_ad_social_context);
            final TextView textView10 = (TextView) nativeAdLayout2.findViewById(R.id.native_ad_call_to_action);
            final MediaView mediaView4 = (MediaView) nativeAdLayout2.findViewById(R.id.native_ad_media);
            textView9.setText(nativeAd4.getAdSocialContext());
            textView10.setText(nativeAd4.getAdCallToAction());
            textView10.setVisibility(nativeAd4.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            textView6.setText(nativeAd4.getAdvertiserName());
            textView7.setText(nativeAd4.getAdBodyText());
            textView8.setText(nativeAd4.getSponsoredTranslation());
            ArrayList<View> clickableViews2 = new ArrayList<>();
            clickableViews2.add(textView10);
            // The same binding as type 7, but without an exception guard, so a failure here
            // propagates out of onAdShown.
            nativeAd4.registerViewForInteraction(nativeAdLayout2, mediaView4, mediaView3, clickableViews2);
            View viewFindViewById = viewInflate.findViewById(R.id.layoutClose);
            // If the layout has no layoutClose view, the ad stays bound but has no close handler.
            if (viewFindViewById == null) {
                return;
            }
            viewFindViewById.setOnClickListener(new CloseClickListener(adCallback4));
            return;
        }
        // Example: i = 5 reaches this branch and reports error 14. Only 9 falls through to the
        // in-stream layout below.
        if (i != 9) {
            if (adCallback4 != null) {
                adCallback4.onAdError(14);
            }
            cancelTimers();
            return;
        }
        NativeAd nativeAd5 = this.nativeAd;
        nativeAd5.unregisterView();
        Context context3 = viewGroup.getContext();
        // The layout is inflated unattached and added two lines later. Its NativeAdLayout is
        // looked up as fbRoot rather than adView.
        View viewInflate2 = LayoutInflater.from(context3).inflate(R.layout.fb_instream, viewGroup, false);
        NativeAdLayout nativeAdLayout3 = (NativeAdLayout) viewInflate2.findViewById(R.id.fbRoot);
        viewGroup.addView(viewInflate2);
        LinearLayout linearLayout3 = (LinearLayout) nativeAdLayout3.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView3 = new AdOptionsView(context3, nativeAd5, nativeAdLayout3);
        linearLayout3.removeAllViews();
        linearLayout3.addView(adOptionsView3, 0);
        final MediaView mediaView5 = (MediaView) nativeAdLayout3.findViewById(R.id.native_ad_icon);
        final TextView textView11 = (TextView) nativeAdLayout3.findViewById(R.id.native_ad_title);
        final TextView textView12 = (TextView) nativeAdLayout3.findViewById(R.id.native_ad_body);
        final TextView textView13 = (TextView) nativeAdLayout3.findViewById(R.id.native_ad_sponsored_label);
        final TextView textView14 = (TextView) nativeAdLayout3.findViewById(R.id.native_ad_social_context);
        final TextView textView15 = (TextView) nativeAdLayout3.findViewById(R.id.native_ad_call_to_action);
        final MediaView mediaView6 = (MediaView) nativeAdLayout3.findViewById(R.id.native_ad_media);
        // Media events go to a NativeVideoListener built from the listener captured earlier.
        mediaView6.setListener(new NativeVideoListener(adCallback4));
        textView14.setText(nativeAd5.getAdSocialContext());
        textView15.setText(nativeAd5.getAdCallToAction());
        textView15.setVisibility(nativeAd5.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        textView11.setText(nativeAd5.getAdvertiserName());
        textView12.setText(nativeAd5.getAdBodyText());
        textView13.setText(nativeAd5.getSponsoredTranslation());
        ArrayList<View> clickableViews3 = new ArrayList<>();
        clickableViews3.add(textView15);
        nativeAd5.registerViewForInteraction(nativeAdLayout3, mediaView6, mediaView5, clickableViews3);
        // This branch ends with startCountdown instead of the startSkipCountdown used by type 7.
        // As with type 8, a binding failure is not caught here.
        startCountdown(viewGroup);
    }
}
