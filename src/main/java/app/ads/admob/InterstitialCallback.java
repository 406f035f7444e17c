/*
 * Relays full-screen events of one interstitial back to its InterstitialAdapter and keeps the
 * adapter's showing flag in step with the screen. Display sets showing and reports onAdClicked;
 * dismissal clears it and reports onAdClosed; a show failure clears it, logs and reports the AdMob
 * error code, then passes the stored adInfo and that code to the owner's loadAd.
 */
package app.ads.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialAdapter owner;
    public final AdInfo adInfo;

    public InterstitialCallback(InterstitialAdapter owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Clearing showing lets the next closeIfUnusable call show the ad instead of reporting
        // code 18.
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
        Log.d("wbAd", Intrinsics.stringPlus("AdmobInterstitialAdUtils fail -> ", code));
        owner.showing = false;
        AdCallback adCallback = owner.callback;
        if (adCallback != null) {
            adCallback.onAdRewarded(code);
        }
        // Unlike the rewarded and app-open callbacks, this failure path does not cancel the
        // owner's timeout.
        owner.loadAd(adInfo, code);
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
