/*
 * Handles taps and load-more requests for the list in a CategoryActivity. A tap looks up the
 * CommonModel at the tapped position and opens a video screen with its id. Load-more compares the
 * activity's totalCount with the number of loaded items, then either ends paging or asks the
 * activity to fetch the next batch.
 */
package app.listeners

import com.orhanobut.logger.Logger
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.video.CategoryActivity
import com.video.VideoDetailActivity
import com.video.VideoTubeActivity
import com.video.base.BaseApplication
import com.video.common.bean.CommonModel

/**
 * Implementation of the [CategoryActivity] click and load more listener.
 */
class CategoryClickListener2(@JvmField val activity: CategoryActivity, index: Int) :
  OnItemClickListener, OnLoadMoreListener {

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // The position indexes activity.adapter.data rather than the adapter argument, and that item
    // must be a CommonModel or the cast throws.
    val videoId: Long? = (activity.adapter.data[position] as CommonModel).id.toLong()
    activity.run {
      // Debug builds open VideoTubeActivity and other builds open VideoDetailActivity; both
      // receive the id under the "videoId" extra.
      startActivity(
        Intent(
          this,
          if (BaseApplication.isDebug) VideoTubeActivity::class.java
          else VideoDetailActivity::class.java
        ).apply {
          putExtra("videoId", videoId ?: 0L)
        })
    }
  }

  override fun onLoadMore() {
    activity.run {
      Logger.e("LoadMore -> count=${totalCount}, adapterSize -> ${adapter.data.size}")
      // For example, with totalCount 40 and 40 items loaded, paging ends; with 20 loaded, loadList
      // requests more.
      if (totalCount <= adapter.data.size) {
        adapter.loadMoreModule.loadMoreEnd()
      } else {
        Logger.d("onLoadMore.....")
        loadList()
      }
    }
  }
}
