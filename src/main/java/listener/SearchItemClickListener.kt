/*
 * One item listener for two lists, picked by type when built and then only forwarded to.
 */
package listener

import android.view.View
import app.search.listener.HotSearchClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.video.fragment.SearchBaseFragment

/**
 * SearchBaseFragment's list taps: 0 a history keyword (app.search.listener.SearchItemClickListener),
 * 1 a hot search (HotSearchClickListener); both search the tapped text again.
 */
class SearchItemClickListener(fragment: SearchBaseFragment, type: Int) : OnItemClickListener {
    /**
     * Chosen once here; any type other than 0 gets HotSearchClickListener, and every later tap
     * just forwards to it.
     */
    private val target: OnItemClickListener =
        if (type == 0) app.search.listener.SearchItemClickListener(fragment) else HotSearchClickListener(fragment)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        target.onItemClick(adapter, view, position)
    }
}
