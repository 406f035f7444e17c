/*
 * Opens SearchActivity the way Home does: it clicks MainActivity's container and builds the
 * activity from the started intent. The base() helper finds the SearchBaseFragment with the hot
 * and history adapters, and results() finds the SearchResultFragment with the result adapter. A
 * search is sent by setting the field's text and firing IME_ACTION_SEARCH on it. The tests wait on
 * adapter contents, then check result ids and names, the server path, the detail intent and the
 * recent keywords kept in the user DAO.
 */
package com.video

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.crypto.NoDoubleClickListener
import app.net.ContentServerRule
import app.net.idleUntil
import app.search.listener.SearchResultFragment
import com.video.base.BaseApplication
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.VideoDetailModel
import com.video.fragment.SearchBaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search by keyword, recent searches: the search screen as Home opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule
    val content = ContentServerRule {
        // Clears the cached database so recent keywords stored by an earlier test cannot appear in
        // this one's history list.
        RoomDatabaseUtils.instance = null
        // a new process starts unrestricted; an earlier test of this JVM may have left it on
        BaseApplication.isDebug = false
    }
    private val server get() = content.server

    /** Home's search bar, and the screen built from the intent it starts. */
    private fun openSearch(): SearchActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reset so the container click is not taken for a double click of a click made in an
        // earlier test.
        NoDoubleClickListener.ClickTimeHolder.lastClickTime = 0
        main.binding.container.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    /**
     * Both lookups return null until the fragment is attached, and the waits below rely on that
     * through their ?. chains.
     */
    private fun SearchActivity.base() =
        supportFragmentManager.fragments.filterIsInstance<SearchBaseFragment>().firstOrNull()

    private fun SearchActivity.results() =
        supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().firstOrNull()

    /**
     * The result adapter's rows are cast to VideoDetailModel to read their names.
     */
    private fun SearchActivity.resultNames() = results()?.adapter?.data?.map { (it as VideoDetailModel).name }

    /**
     * Waits until the row at [position] has a holder, since rows are bound after the data arrives,
     * then clicks its item view.
     */
    private fun clickRow(recycler: RecyclerView, position: Int) {
        idleUntil(step = 20) { recycler.findViewHolderForAdapterPosition(position) != null }
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun hotListLoadsAndKeywordsSearchTheServer() {
        val search = openSearch()
        idleUntil(step = 20) { search.base()?.hotAdapter?.data?.isNotEmpty() == true }
        assertEquals(listOf("长安", "星港", "少年", "森林", "周末"), search.base()!!.hotAdapter.data.map { it.name })

        // a typed keyword and the keyboard's search action: every video with it in name, actor or director
        search.binding.etSearch.setText("许安")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil(step = 20) { search.results()?.adapter?.data?.isNotEmpty() == true }
        // Compared as a list, so both which videos match and the order they come in must agree.
        assertEquals(listOf(1001L, 1003L, 1004L, 2003L, 3001L, 3002L, 5001L, 6001L, 7001L),
            search.results()!!.adapter.data.map { (it as VideoDetailModel).id })
        // Shows that the results came through the server's search_page request.
        assertTrue(server.paths.toString(), server.paths.contains("/ctaid/user/search_page.do"))

        // a new keyword replaces the list in the same result screen
        search.binding.etSearch.setText("长安")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Only 长安旧梦 matches 长安. Waiting for that exact list shows that the earlier nine rows were
        // replaced and not appended to.
        idleUntil(step = 20) { search.resultNames() == listOf("长安旧梦") }

        // a result opens its detail page
        clickRow(search.results()!!.binding.searchRecycler, 0)
        val detail = shadowOf(search).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, detail.component!!.className)
        // Row 0 is 长安旧梦, whose id is 2001.
        assertEquals(2001L, detail.getLongExtra("videoId", -1))
    }

    @Test
    fun hotTapIsKeptAsRecentSearchAndTheDeleteIconClearsThem() {
        val search = openSearch()
        idleUntil(step = 20) { search.base()?.hotAdapter?.data?.size == 5 }
        // Position 2 is the third row. Tapping it runs a search and keeps its keyword, which the
        // history list shows later.
        clickRow(search.base()!!.binding.e as RecyclerView, 2)
        idleUntil(step = 20) { search.resultNames() == listOf("少年剑心") }
        search.binding.etSearch.setText("森林")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil(step = 20) { search.resultNames() == listOf("远方的森林") }

        // cancel returns to the suggestions, which list the keywords newest first
        search.binding.tvSearchCancel.performClick()
        idleUntil(step = 20) { search.base()?.historyAdapter?.data?.size == 2 }
        val base = search.base()!!
        // Two searches were made, 少年 and then 森林, so newest first gives 森林 and then 少年.
        assertEquals(listOf("森林", "少年"), base.historyAdapter.data)
        assertEquals(View.VISIBLE, (base.binding.d as View).visibility)

        // a recent keyword searches again
        clickRow(base.binding.c as RecyclerView, 1)
        idleUntil(step = 20) { search.resultNames() == listOf("少年剑心") }
        search.binding.tvSearchCancel.performClick()
        idleUntil(step = 20) { search.base()?.historyAdapter?.data?.firstOrNull() == "少年" }
        val again = search.base()!!

        (again.binding.f as View).performClick()
        idleUntil(step = 20) { again.historyAdapter.data.isEmpty() }
        assertEquals(View.GONE, (again.binding.d as View).visibility)
        // keywordsCount may be null, and a null count is taken as 0 here.
        assertEquals(0L, RoomDatabaseUtils.getInstance().getUserDao().keywordsCount ?: 0L)
    }
}
