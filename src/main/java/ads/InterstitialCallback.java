package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ad.model.AdInfo;

/**
 * Forwards full-screen events to the owning InterstitialAdUtils and keeps its showing flag in
 * step.
 */
public final class InterstitialCallback extends FullScreenContentCallback {

    public final InterstitialAdUtils owner;
    public final AdInfo adInfo;

    public InterstitialCallback(InterstitialAdUtils owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    /**
     * Called when ad is dismissed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared before the listener runs, so isShowing is already false when it sees the close.
        owner.showing = false;
        if (owner.listener != null)
            owner.listener.onAdClosed();
        // Drops the ad and listener, so showing again needs a fresh loadAd.
        owner.cancelTimers();
    }

    /**
     * Called when ad fails to show.
     *
     * @param adError
     */
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Called when ad fails to show.
        super.onAdFailedToShowFullScreenContent(adError);
        Log.d("wbAd", "AdmobInterstitialAdUtils fail -> " + adError.getCode());
        // Show errors go unmapped to both listener and dispatchAdEvent, unlike load errors.
        int code = adError.getCode();
        owner.showing = false;
        if (owner.listener != null)
            owner.listener.onAdFailed(code);
        owner.dispatchAdEvent(adInfo, code);
        owner.cancelTimers();
    }

    /**
     * Called when ad is shown.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        super.onAdShowedFullScreenContent();
        owner.showing = true;
        if (owner.listener != null)
            owner.listener.onAdShown();

    }
}
