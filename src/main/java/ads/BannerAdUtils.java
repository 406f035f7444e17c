/*
 * Builds a banner view sized to the screen width, loads one ad into it and hands that view to the
 * load callback. Later, onAdShown puts the same view into a container. Load results come back
 * through an AdListener on the view: success pauses the timer and reports the view, and failure
 * reports an error code, then tears down through cancelTimers. loadAd must run before onAdShown,
 * which needs bannerView set.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import adconfig.AdHelper;
import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;

/**
 * AdMob anchored adaptive banner.
 */
public final class BannerAdUtils extends BaseSplashAd {

    public AdView bannerView;

    /**
     * Clears the listener so later view events have no one to notify, then destroys the banner
     * view if one exists.
     */
    @Override
    public void cancelTimers() {
        super.cancelTimers();
        listener = null;
        if (bannerView != null) {
            bannerView.destroy();
        }

    }

    @Override
    public void loadAd(@Nullable Activity activity, @NonNull final AdInfo adInfo, @NonNull final AdCallback callback) {
        super.loadAd(activity, adInfo, callback);

        bannerView = new AdView(activity);

        // Screen width in dp, used as the ad width.
        int adWidth = (int) (AdHelper.appContext.getResources().getDisplayMetrics().widthPixels / AdHelper.appContext.getResources().getDisplayMetrics().density);

        // Adaptive ad size for the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AdHelper.appContext, adWidth);
        // For example, 1080 pixels at density 2.625 gives 411 dp once the int cast drops the
        // fraction, and that width selects the adaptive size set here.
        bannerView.setAdSize(adSize);

        bannerView.setAdUnitId(adKey);
        AdRequest adRequest = new AdRequest.Builder().build();

        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (listener != null)
                    listener.onAdClosed();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (listener != null)
                    listener.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();

                pauseTimer();

                // Success goes to the callback passed to this loadAd call, not to the listener
                // field, and carries the banner view itself.
                callback.onAdLoaded(bannerView);

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
                // The mapped code goes to dispatchAdEvent, while the listener receives the raw
                // code read from the error.
                int code = getLoadErrorCode(errorCode);
                dispatchAdEvent(adInfo, code);
                pauseTimer();

                if (listener != null)
                    listener.onAdFailed(errorCode.getCode());
                // Runs last because it clears the listener and destroys the view.
                cancelTimers();
            }
        });

        bannerView.loadAd(adRequest);
    }

    /**
     * Puts the loaded banner into the container, or reports a failure if there is none.
     *
     * @param adContainer
     * @param interval
     */
    @Override
    public void onAdShown(ViewGroup adContainer, final int interval) {
        if (bannerView != null && adContainer != null) {
            // Removing the existing children leaves the banner as the only child, and detaches it
            // if it was already here, since addView rejects a view that still has a parent.
            adContainer.removeAllViews();
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(bannerView);
        } else {
            if (listener != null)
                listener.onAdFailed(1);
            cancelTimers();
        }
    }
}
