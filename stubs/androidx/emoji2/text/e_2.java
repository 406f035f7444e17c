// Stand-in: R8 lambda class under the renamed name androidx.emoji2.text.e_2, the IronSource banner
// load failure posted to the UI thread (as InterstitialErrorTask does for a load failure: 999 without
// an error object; the event is reported and the listener told before the banner is torn down)
package androidx.emoji2.text;

import com.ironsource.mediationsdk.logger.IronSourceError;

import ad.callback.AdCallback;
import ads.provider.BannerAd;
import ads.provider.IronSourceBannerAd;
import app.ad.model.AdInfo;
import pb.BaseSplashAd;

public final class e_2 implements Runnable {
    private final IronSourceError error;
    private final BaseSplashAd ad;
    private final AdInfo adInfo;

    public e_2(IronSourceError error, IronSourceBannerAd ad, AdInfo adInfo) {
        this.error = error;
        this.ad = ad;
        this.adInfo = adInfo;
    }

    public e_2(IronSourceError error, BannerAd ad, AdInfo adInfo) {
        this.error = error;
        this.ad = ad;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        int code = error == null ? 999 : error.getErrorCode();
        ad.dispatchAdEvent(adInfo, code);
        ad.pauseTimer();
        AdCallback callback = ad.listener;
        if (callback != null) {
            callback.onError(code);
        }
        ad.cancelTimers();
    }
}
