/*
 * Loads a native ad and draws it into one of three layouts chosen by a render type. showAd creates
 * the ad, starts the load, and forwards errors, loads and impressions to the inherited callback; a
 * successful load also passes the AdInfo duration and sets the loaded flag. renderAd must follow a
 * successful load: it checks that the ad is loaded and not invalidated, clears the container, and
 * fills the layout for the given type. Type 8 fills a pause layout with a close area, 7 fills an
 * opening layout and starts a skip countdown, and 9 fills an in-stream layout with a video
 * listener and starts a close countdown. Each layout sets the same text fields and passes only the
 * call-to-action button as clickable.
 */
package app.ads.facebook;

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

import com.findtv.xmys.R;
import ad.callback.AdCallback;
import ad.callback.NativeVideoListener;
import app.ad.model.AdInfo;
import app.ads.ui.AdController;
import app.analytics.BackClickListener;

import java.util.ArrayList;

public final class FacebookNativeAd extends AdController {
    public NativeAd nativeAd;

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void showAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        super.showAd(activity, adInfo, callback);
        nativeAd = new NativeAd(activity, positionId);
        NativeAdBase.NativeLoadAdConfig loadAdConfig = null;
        NativeAdBase.NativeAdLoadConfigBuilder builder = nativeAd.buildLoadAdConfig();
        if (builder != null) {
            NativeAdBase.NativeAdLoadConfigBuilder listenerBuilder = builder.withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError error) {
                    // Uses the raw SDK code, or -9999 when the error object is null. That value is
                    // logged, passed to loadAd and reported to the callback.
                    int code = -9999;
                    if (error != null) {
                        code = error.getErrorCode();
                    }
                    Log.e("newAd", "nativeAd error code=" + code + ", msg=" + (error == null ? null : error.getErrorMessage()));
                    loadAd(adInfo, code);
                    cancelTimeout();
                    if (FacebookNativeAd.this.callback != null) {
                        FacebookNativeAd.this.callback.onAdError(code);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    cancelTimeout();
                    loaded = true;
                    if (FacebookNativeAd.this.callback != null) {
                        // Native loads report through onNativeAdLoaded with the duration from the
                        // AdInfo given to this showAd call, instead of the plain onAdLoaded.
                        FacebookNativeAd.this.callback.onNativeAdLoaded(ad, adInfo.adDuration);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (FacebookNativeAd.this.callback != null) {
                        FacebookNativeAd.this.callback.onAdClosed();
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // The impression event is where the callback hears that the ad was shown.
                    callback.onAdShown();
                }
            });
            if (listenerBuilder != null) {
                loadAdConfig = listenerBuilder.build();
            }
        }
        if (nativeAd == null) return;
        nativeAd.loadAd(loadAdConfig);
    }

    @Override
    public void renderAd(ViewGroup viewGroup, int renderType) {
        // Both null checks report 1 and return before the container is touched, so a failed render
        // leaves the existing children in place.
        if (nativeAd == null || viewGroup == null) {
            if (callback != null) {
                callback.onAdError(1);
            }
            return;
        }
        // An ad that is not loaded yet, or that the SDK has since invalidated, is refused the same
        // way with 1.
        if (nativeAd == null || !nativeAd.isAdLoaded() || nativeAd.isAdInvalidated()) {
            if (callback != null) {
                callback.onAdError(1);
            }
            return;
        }
        // From here the container is cleared and made visible for every type, including an unknown
        // one that ends in error 14.
        viewGroup.removeAllViews();
        viewGroup.setVisibility(View.VISIBLE);
        switch (renderType) {
            case 8: {
                NativeAd ad = nativeAd;
                AdCallback fbCallback = callback;
                // Detaches the ad from views registered in an earlier render so it can be
                // registered to the newly inflated layout.
                ad.unregisterView();
                Context context = viewGroup.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                // With attachToRoot true, inflate adds the layout to the container and returns the
                // container itself, so lookups on adUnit search the whole container.
                View adUnit = inflater.inflate(R.layout.fb_pause, viewGroup, true);
                NativeAdLayout adView = adUnit.findViewById(R.id.adView);
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                // The AdOptionsView goes in at index 0 after the holder is cleared, so repeated
                // renders do not stack icons.
                AdOptionsView adChoicesView = new AdOptionsView(context, ad, adView);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adChoicesView, 0);
                MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                nativeAdSocialContext.setText(ad.getAdSocialContext());
                nativeAdCallToAction.setText(ad.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(ad.getAdvertiserName());
                nativeAdBody.setText(ad.getAdBodyText());
                sponsoredLabel.setText(ad.getSponsoredTranslation());
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdCallToAction);
                // Media and icon views are handed to the SDK in their own arguments; the list
                // makes only the call-to-action button clickable.
                ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                View layoutClose = adUnit.findViewById(R.id.layoutClose);
                if (layoutClose != null) {
                    // If the layout has a close area, it hands the callback to BackClickListener.
                    // A layout without one has no close handling.
                    layoutClose.setOnClickListener(new BackClickListener(fbCallback));
                }
                break;
            }
            case 7:
                // Any exception while filling this layout is printed and swallowed, so the
                // countdown below still starts even if the view was only partly built.
                try {
                    NativeAd ad2 = nativeAd;
                    ad2.unregisterView();


                    Context context2 = viewGroup.getContext();
                    LayoutInflater inflater2 = LayoutInflater.from(context2);

                    // Inflated with attachToRoot false and added explicitly, so the return value
                    // is the layout root and can be cast to NativeAdLayout.
                    NativeAdLayout adView2 = (NativeAdLayout) inflater2.inflate(R.layout.fb_open_ad, viewGroup, false);
                    viewGroup.addView(adView2);
                    // Create native UI using the ad metadata.

                    LinearLayout adChoicesContainer2 = adView2.findViewById(R.id.ad_choices_container);
                    AdOptionsView adChoicesView2 = new AdOptionsView(context2, ad2, adView2);
                    adChoicesContainer2.removeAllViews();
                    adChoicesContainer2.addView(adChoicesView2, 0);

                    MediaView nativeAdIcon = adView2.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView2.findViewById(R.id.native_ad_title);
                    TextView nativeAdBody = adView2.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adView2.findViewById(R.id.native_ad_sponsored_label);
                    TextView nativeAdSocialContext = adView2.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdCallToAction = adView2.findViewById(R.id.native_ad_call_to_action);
                    MediaView nativeAdMedia = adView2.findViewById(R.id.native_ad_media);
                    // Set the Text.
                    nativeAdSocialContext.setText(ad2.getAdSocialContext());
                    nativeAdCallToAction.setText(ad2.getAdCallToAction());
                    nativeAdCallToAction.setVisibility(ad2.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(ad2.getAdvertiserName());
                    nativeAdBody.setText(ad2.getAdBodyText());
                    sponsoredLabel.setText(ad2.getSponsoredTranslation());

                    // Register the CTA button to listen for clicks.
                    ArrayList<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdCallToAction);
                    ad2.registerViewForInteraction(
                            adView2, nativeAdMedia, nativeAdIcon, clickableViews);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block for every type-7 render, whether or not filling the
                // layout succeeded.
                startSkipCountdown(viewGroup);
                break;
            case 9: {
                NativeAd ad3 = nativeAd;
                ad3.unregisterView();

                Context context3 = viewGroup.getContext();
                LayoutInflater inflater3 = LayoutInflater.from(context3);
                View adUnit3 = inflater3.inflate(R.layout.fb_instream, viewGroup, false);
                // Here the NativeAdLayout is a child found by id inside the inflated unit, not its
                // root, and the whole unit is what gets added.
                NativeAdLayout adView3 = adUnit3.findViewById(R.id.fbRoot);
                viewGroup.addView(adUnit3);
                // Create native UI using the ad metadata.

                LinearLayout adChoicesContainer3 = adView3.findViewById(R.id.ad_choices_container);
                AdOptionsView adChoicesView3 = new AdOptionsView(context3, ad3, adView3);
                adChoicesContainer3.removeAllViews();
                adChoicesContainer3.addView(adChoicesView3, 0);


                MediaView nativeAdIcon = adView3.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView3.findViewById(R.id.native_ad_title);
                TextView nativeAdBody = adView3.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView3.findViewById(R.id.native_ad_sponsored_label);
                TextView nativeAdSocialContext = adView3.findViewById(R.id.native_ad_social_context);
                TextView nativeAdCallToAction = adView3.findViewById(R.id.native_ad_call_to_action);
                MediaView nativeAdMedia = adView3.findViewById(R.id.native_ad_media);
                // Only the in-stream layout gives the media view a listener, built around the
                // current callback.
                nativeAdMedia.setListener(new NativeVideoListener(callback));
                // Set the Text.
                nativeAdSocialContext.setText(ad3.getAdSocialContext());
                nativeAdCallToAction.setText(ad3.getAdCallToAction());
                nativeAdCallToAction.setVisibility(ad3.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(ad3.getAdvertiserName());
                nativeAdBody.setText(ad3.getAdBodyText());
                sponsoredLabel.setText(ad3.getSponsoredTranslation());

                // Register the CTA button to listen for clicks.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdCallToAction);
                ad3.registerViewForInteraction(
                        adView3, nativeAdMedia, nativeAdIcon, clickableViews);
                // This branch has no try block, so an exception above propagates to the caller
                // before this countdown starts.
                startCloseCountdown(viewGroup);
                break;
            }
            default:
                if (callback != null) {
                    // Any render type other than 7, 8 or 9 reports 14, after the container has
                    // already been cleared.
                    callback.onAdError(14);
                }
                break;
        }
    }
}
