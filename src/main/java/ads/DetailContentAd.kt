package ads

import ad.callback.AdCallback
import ads.slot.AdSlot1100000001
import android.app.Activity
import pb.BaseSplashAd

/**
 * The content ad of the detail screen: the interstitial video slot 1100000001, which loads a new
 * ad again after one has been shown.
 */
object DetailContentAd {

    // 广告正在加载中
    val isLoading: Boolean
        get() = AdSlot1100000001.INSTANCE.loading

    // 当前的广告加载器，isReady 表示有广告缓存
    val adLoader: BaseSplashAd?
        get() = AdSlot1100000001.INSTANCE.loader

    /**
     * A null callback only caches an ad for the next time.
     */
    fun load(activity: Activity, callback: AdCallback?) {
        AdSlot1100000001.INSTANCE.requestAd(activity, callback)
    }
}
