/*
 * Acts as a one-argument callback that ends load-more in debug builds and marks it failed
 * otherwise. It is skipped when the MainActivity is finishing or destroyed, and its string
 * argument is not read.
 */
package app.listeners

import kotlin.jvm.internal.Lambda
import com.video.MainActivity
import com.video.base.BaseApplication

/**
 * Ends or fails the load-more state of the [MainActivity] list.
 */
class LoadMoreCallback(@JvmField val activity: MainActivity) : Lambda<Unit>(1), Function1<String, Unit> {

  override fun invoke(url: String) {
    if (!activity.isFinishingOrDestroyed) {
      if (BaseApplication.isDebug) {
        activity.adapter.loadMoreModule.loadMoreEnd()
      } else {
        activity.adapter.loadMoreModule.loadMoreFail()
      }
    }
  }
}
