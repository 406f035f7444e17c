/*
 * Gives the detail screen a view of the one shared PreloadAdSlot. isLoading and adLoader read the
 * slot's state, and each read of adLoader wraps the slot's controller in a new CachedAd, or gives
 * null when the slot has none. load requests through the slot, and SlotEvents renames its events
 * for the page's callback. Nothing here keeps state of its own.
 */
package ads

import ad.callback.AdCallback
import ad.slot.PreloadAdSlot
import android.app.Activity
import app.ads.ui.AdController

/**
 * The content ad of the detail screen: the interstitial video slot 1100000001, the same loader
 * that the home screen preloads (PreloadAdSlot), which loads a new ad again after one has been
 * shown.
 */
object DetailContentAd {

    // 广告正在加载中
    val isLoading: Boolean
        get() = PreloadAdSlot.INSTANCE.loading

    // 当前的广告加载器，isReady 表示有广告缓存
    val adLoader: CachedAd?
        get() = PreloadAdSlot.INSTANCE.adLoader?.let { CachedAd(it) }

    /**
     * A null callback only caches an ad for the next time. The slot's events reach the callback
     * under the names the detail screen listens on.
     */
    fun load(activity: Activity, callback: AdCallback?) {
        // Each call wraps the callback in a new SlotEvents, so the slot never holds the page's
        // callback directly.
        PreloadAdSlot.INSTANCE.requestAd(activity, callback?.let { SlotEvents(it) })
    }

    /**
     * The slot's ad. Its adapter's own isShowing is true only while the ad is on screen; the slot
     * takes its loaded flag for a cached ad (BaseAdLoader.requestAd).
     */
    class CachedAd(val controller: AdController) {
        val isReady: Boolean
            get() = controller.loaded

        fun display(activity: Activity) {
            // display does only what controller.closeIfUnusable does with the activity.
            controller.closeIfUnusable(activity)
        }
    }

    /** BaseAdLoader reports loaded, failed and closed under these names. */
    class SlotEvents(val page: AdCallback) : AdCallback() {
        override fun onAdAvailabilityChanged(result: Any?, vararg extras: Int) {
            page.onSuccess(result, *extras)
        }

        override fun onAdRewarded(gold: Int) {
            page.onFail(gold)
        }

        override fun onAdClosed() {
            page.onComplete()
        }
    }
}
