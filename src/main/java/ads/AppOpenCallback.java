/*
 * Relays the full-screen events of one app open ad from AppOpenAdUtils to that owner's listener,
 * and on dismissal or show failure tears the owner down through cancelTimers. Each loaded ad gets
 * its own instance, bound to the owner and that ad's info.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ad.model.AdInfo;

public final class AppOpenCallback extends FullScreenContentCallback {

    public final AppOpenAdUtils owner;
    public final AdInfo adInfo;

    public AppOpenCallback(AppOpenAdUtils owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    /**
     * Called when fullscreen content is dismissed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The listener is read from the owner at each event, so a listener already cleared by an
        // earlier teardown is skipped.
        if (owner.listener != null)
            owner.listener.onAdClosed();
        owner.cancelTimers();
    }

    /**
     * Called when fullscreen content failed to show.
     *
     * @param adError
     */
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        int code = adError.getCode();
        if (owner.listener != null)
            owner.listener.onAdFailed(code);
        owner.dispatchAdEvent(adInfo, code);
        owner.pauseTimer();
        // Runs after the listener call because it sets the owner's listener to null.
        owner.cancelTimers();
    }

    /**
     * Called when fullscreen content is shown.
     */

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        if (owner.listener != null)
            owner.listener.onAdShown();
    }
}
