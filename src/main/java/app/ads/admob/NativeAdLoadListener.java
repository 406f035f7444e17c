/*
 * Receives a loaded native ad for an AdMobNativeAdLoader and hands it on: it cancels the loader's
 * timeout, marks it loaded, stores the ad in the loader, and reports it with the adInfo's
 * adDuration. The callback is fixed at construction rather than read from the owner when the event
 * arrives, as the adapters' callbacks do.
 */
package app.ads.admob;

import com.google.android.gms.ads.nativead.NativeAd;

import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * 广告加载成功时的回调
 */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdMobNativeAdLoader owner;
    public final AdCallback callback;
    public final AdInfo adInfo;

    public NativeAdLoadListener(AdMobNativeAdLoader owner, AdCallback callback, AdInfo adInfo) {
        this.owner = owner;
        this.callback = callback;
        this.adInfo = adInfo;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd1) {
        AdMobNativeAdLoader owner = this.owner;
        AdCallback callback = this.callback;
        AdInfo adInfo = this.adInfo;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(adInfo, "$adInfo");
        owner.cancelTimeout();
        owner.loaded = true;
        owner.setNativeAd(nativeAd1);
        callback.onAdAvailabilityChanged(nativeAd1, adInfo.adDuration);
    }
}
