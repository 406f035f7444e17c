/*
 * Relays the full-screen lifecycle of one app-open ad to the owning adapter's callback: display
 * becomes onAdClicked, dismissal becomes onAdClosed, and a show failure reports the AdMob error
 * code, then passes the stored adInfo and that code to the owner's loadAd and cancels the owner's
 * timeout.
 */
package app.ads.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenAdapter owner;
    public final AdInfo adInfo;

    public AppOpenCallback(AppOpenAdapter owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The owner's callback is read when each event arrives rather than captured at
        // construction, so it may be null and each handler then skips the report.
        AdCallback adCallback = owner.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdFailedToShowFullScreenContent(p0);
        int code = p0.getCode();
        AdCallback adCallback = owner.callback;
        if (adCallback != null) {
            adCallback.onAdRewarded(code);
        }
        owner.loadAd(adInfo, code);
        owner.cancelTimeout();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdCallback adCallback = owner.callback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }
    }
}
