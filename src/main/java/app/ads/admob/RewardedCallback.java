/*
 * Relays full-screen events of one rewarded ad back to its RewardedAdapter and keeps the adapter's
 * showing flag current. Display sets showing and reports onAdClicked; dismissal clears it and
 * reports onAdClosed; a show failure clears it, reports the AdMob error code, passes the stored
 * adInfo and that code to the owner's loadAd, logs, and cancels the owner's timeout.
 */
package app.ads.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedCallback extends FullScreenContentCallback {
    public final RewardedAdapter owner;
    public final AdInfo adInfo;

    public RewardedCallback(RewardedAdapter owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        owner.showing = false;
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
        // Cleared before reporting, so a callback that reacts to the failure by calling
        // closeIfUnusable is not refused with code 18.
        owner.showing = false;
        AdCallback adCallback = owner.callback;
        if (adCallback != null) {
            adCallback.onAdRewarded(code);
        }
        owner.loadAd(adInfo, code);
        Log.d("wbAd", Intrinsics.stringPlus("AdmobRewardedAdUtils fail -> ", code));
        owner.cancelTimeout();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        owner.showing = true;
        AdCallback adCallback = owner.callback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }
    }
}
