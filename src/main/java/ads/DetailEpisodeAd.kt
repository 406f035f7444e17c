/*
 * Forwards the detail screen's load and release calls to the shared AdSlot1100000011 instance and
 * keeps no state.
 */
package ads

import ad.callback.AdCallback
import ads.slot.AdSlot1100000011
import android.app.Activity

/**
 * The banner under the episode list of the detail screen: slot 1100000011, loaded again on every
 * episode change.
 */
object DetailEpisodeAd {

    fun load(activity: Activity, callback: AdCallback?) {
        // The callback passes through unchanged, and a null stays null.
        AdSlot1100000011.INSTANCE.requestAd(activity, callback)
    }

    /**
     * Stops a waiting load and the loader's timers and drops the callback of the old page.
     */
    fun release() {
        AdSlot1100000011.INSTANCE.release(true)
    }
}
