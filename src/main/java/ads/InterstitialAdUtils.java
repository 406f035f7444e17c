/*
 * Loads one interstitial ad, keeps it, and shows it when onActivityDestroyed is given an activity.
 * A successful load stores the ad, sets loaded, pauses the timer and attaches an
 * InterstitialCallback, which sets and clears the showing flag around display. Showing is skipped
 * when there is no listener, no stored ad, or an ad already on screen, and each of those paths
 * ends in cancelTimers, which drops the listener and the ad.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.jetbrains.annotations.NotNull;

import adconfig.AdHelper;
import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;

public final class InterstitialAdUtils extends BaseSplashAd {
    /**
     * Set by a successful load and set to null by cancelTimers.
     */
    public InterstitialAd interstitialAd;
    /**
     * True from the show callback until dismiss or show failure; isShowing returns this flag.
     */
    public boolean showing;

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void loadAd(final @Nullable Activity activity, @NotNull final AdInfo adInfo, @NonNull final AdCallback callback) {
        super.loadAd(activity, adInfo, callback);

        // Reset on each load so that a flag left over from an earlier ad does not block showing
        // the new one.
        showing = false;

        InterstitialAd.load(AdHelper.appContext, adKey, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NotNull LoadAdError loadError) {
                        super.onAdFailedToLoad(loadError);

                        int code = getLoadErrorCode(loadError);
                        // The mapped code is both dispatched and passed to the listener, while the
                        // log line shows the raw code.
                        dispatchAdEvent(adInfo, code);

                        Log.d("wbAd", "AdmobInterstitialAdUtils fail -> " + loadError.getCode());
                        // Handle the error
                        pauseTimer();
                        if (listener != null)
                            listener.onAdFailed(code);
                        // Runs last because it sets the listener to null.
                        cancelTimers();
                    }

                    @Override
                    public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // Qualified with the outer class because the parameter has the same name
                        // as the field.
                        InterstitialAdUtils.this.interstitialAd = interstitialAd;
                        loaded = true;
                        pauseTimer();

                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(InterstitialAdUtils.this, adInfo));

                        if (listener != null)
                            listener.onAdLoaded(interstitialAd);
                    }
                });
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);

        // With no listener, no show is attempted and the instance is simply torn down.
        if (listener == null) {
            if (listener != null)
                listener.onAdFailed(1);
            cancelTimers();
            return;
        }

        if (interstitialAd != null) {
            // showing stays true between the show and dismiss callbacks, so a call during display
            // reports 18 and tears down.
            if (!showing) {
                if (interstitialAd != null)
                    interstitialAd.show(activity);
            } else {
                // Already showing.
                if (listener != null)
                    listener.onAdFailed(18);
                cancelTimers();

            }

        } else {
            // No ad is stored, either because none loaded or because teardown already released it,
            // so code 1 is reported.
            Log.d("wbAd", "AdmobInterstitialAdUtils show fail....");
            if (listener != null)
                listener.onAdFailed(1);
            cancelTimers();

        }
    }

    @Override
    public void cancelTimers() {
        // With the ad dropped, showing again needs a new loadAd call.
        super.cancelTimers();
        listener = null;
        interstitialAd = null;
    }

}
