package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ad.model.AdInfo;

/**
 * Like InterstitialCallback, but dismissing does not call cancelTimers, so ad and listener stay
 * set after close.
 */
public final class RewardedCallback extends FullScreenContentCallback {

    public final RewardedAdUtils owner;
    public final AdInfo adInfo;

    public RewardedCallback(RewardedAdUtils owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    /**
     * Called when ad fails to show.
     *
     * @param adError
     */
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);

        int code = adError.getCode();
        // Cleared before the listener runs, so isShowing reads false during the failure report.
        owner.showing = false;
        if (owner.listener != null)
            owner.listener.onAdFailed(code);
        owner.dispatchAdEvent(adInfo, code);
        Log.d("wbAd", "AdmobRewardedAdUtils fail -> " + code);
        // Paused before cancelTimers, the same order as a failed load.
        owner.pauseTimer();
        owner.cancelTimers();

    }

    /**
     * Called when ad is shown.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();

        owner.showing = true;

        if (owner.listener != null)
            owner.listener.onAdShown();
    }

    /**
     * Called when ad is dismissed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Only the flag is reset here; the ad reference is kept.
        owner.showing = false;
        if (owner.listener != null)
            owner.listener.onAdClosed();
    }

}
