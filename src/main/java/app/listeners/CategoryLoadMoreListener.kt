/*
 * Handles load-more requests for the category list.
 */
package app.listeners

import com.orhanobut.logger.Logger
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.video.CategoryActivity

class CategoryLoadMoreListener(private val activity: CategoryActivity) : OnLoadMoreListener {

    override fun onLoadMore() {

        Logger.e("LoadMore -> count=${activity.totalCount}, adapterSize -> ${activity.adapter.data.size}")

        // Requests another page only while the activity's reported total exceeds the items already
        // loaded; for example, total 50 with 40 loaded calls loadList.
        if (activity.totalCount > activity.adapter.data.size) {
            Logger.d("onLoadMore.....")
            activity.loadList()
        } else {
            // Ends load-more so the list stops asking for further pages.
            activity.adapter.loadMoreModule.loadMoreEnd()
        }
    }
}
