/*
 * Receives a native ad from AdMob, marks the owning AdmobNativeAd as loaded and hands the ad to
 * the caller with the duration from the ad's config.
 */
package t3;

import com.google.android.gms.ads.nativead.NativeAd;

import ad.callback.AdCallback;
import ads.AdmobNativeAd;
import app.ad.model.AdInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Load listener of AdmobNativeAd. The timer stops and the ad is stored before the callback runs,
 * as NativeAdLoadListener does for AdMobNativeAdLoader.
 */
public final class CursorMapper implements NativeAd.OnNativeAdLoadedListener {
    public final AdmobNativeAd owner;
    public final AdCallback callback;
    public final AdInfo adInfo;

    public CursorMapper(AdmobNativeAd owner, AdCallback callback, AdInfo adInfo) {
        this.owner = owner;
        this.callback = callback;
        this.adInfo = adInfo;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Fails fast on a null ad, before any of the owner's state changes.
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        owner.pauseTimer();
        // Set before the callback, so code that checks the owner from inside onAdLoaded already
        // sees it as loaded.
        owner.loaded = true;
        owner.setNativeAd(nativeAd);
        callback.onAdLoaded(nativeAd, adInfo.adDuration);
    }
}
