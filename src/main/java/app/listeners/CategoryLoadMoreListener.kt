package app.listeners

import app.common.util.log.AppLogger
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.video.CategoryActivity

class CategoryLoadMoreListener(private val activity: CategoryActivity) : OnLoadMoreListener {

    override fun onLoadMore() {

        AppLogger.log(6, null, "LoadMore -> count=${activity.totalCount}, adapterSize -> ${activity.adapter.data.size}")

        // More pages are requested only while the total exceeds the loaded items. Otherwise
        // loadMoreEnd stops further load-more callbacks.
        if (activity.totalCount > activity.adapter.data.size) {
            AppLogger.log(3, null, "onLoadMore.....")
            activity.loadList()
        } else {
            activity.adapter.loadMoreModule.loadMoreEnd()
        }
    }
}
