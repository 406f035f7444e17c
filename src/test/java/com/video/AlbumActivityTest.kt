/*
 * Opens AlbumActivity and CategoryActivity under Robolectric against a ContentServer that
 * ContentServerRule starts, then waits for their grids to fill. Each test checks the request path
 * the screen used, the ids in the adapter, and which activity a tap starts with which video id.
 * The rule's block resets BaseApplication.isDebug and the Room singleton before each test. With
 * isDebug true, the category page is fetched under the genuine path and a tap starts
 * VideoTubeActivity instead of VideoDetailActivity. tap() lays the RecyclerView out at a fixed
 * size first, because view holders exist only after layout.
 */
package com.video

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.net.ContentServerRule
import app.net.idleUntil
import com.video.base.BaseApplication
import com.video.common.bean.CommonModel
import com.video.common.bean.Genre
import com.video.common.db.RoomDatabaseUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A home row's full list as AlbumActivity opens it; a category's first page as
 * CategoryActivity opens it (plain and restricted mode). A tap on a video opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumActivityTest {
    @get:Rule
    val content = ContentServerRule {
        // an earlier test's restricted answer stays in this flag
        BaseApplication.isDebug = false
        // Drops the Room singleton so each test gets its own database instance.
        RoomDatabaseUtils.instance = null
    }
    /**
     * A getter, so it reads the server the rule made for the current test.
     */
    private val server get() = content.server

    @After
    fun stop() {
        // Reset afterwards as well, since the restricted test sets it to true.
        BaseApplication.isDebug = false
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /** Lays the grid out and taps the cell at [position]; returns the screen that was started. */
    private fun tap(activity: Activity, recycler: RecyclerView, position: Int): Intent {
        // A RecyclerView that has not been laid out has no view holders. Measuring and laying it
        // out at 480×1600 binds the visible cells, so findViewHolderForAdapterPosition can return
        // one.
        recycler.measure(exactly(480), exactly(1600))
        recycler.layout(0, 0, 480, 1600)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // nextStartedActivity pops the intent the click launched from Robolectric's record of
        // started activities.
        return shadowOf(activity).nextStartedActivity
    }

    private fun ids(recycler: RecyclerView) =
        (recycler.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as CommonModel).id }

    @Test
    fun albumShowsItsVideosAndATapOpensTheVideo() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AlbumActivity::class.java)
            .putExtra("album_id", 11).putExtra("album_version", 2).putExtra("album_name", "热门电影")
        val activity = Robolectric.buildActivity(AlbumActivity::class.java, intent).setup().get()
        val recycler = activity.getBinding().albumRecycler
        // Pumps the looper until the adapter is set, rather than waiting a fixed time.
        idleUntil { recycler.adapter != null }

        assertEquals("热门电影", activity.getBinding().header.binding.tvTitle.text.toString())
        assertTrue(server.paths.toString(), server.paths.contains("/ctaid/user/viewAll/11.do"))
        assertEquals(listOf(1001, 1002, 1003, 1004), ids(recycler))

        // Position 2 is the third item, id 1003, which the started intent must carry as videoId.
        val next = tap(activity, recycler, 2)
        assertEquals(VideoDetailActivity::class.java.name, next.component!!.className)
        assertEquals(1003L, next.getLongExtra("videoId", -1))
    }

    private fun openCategory(): CategoryActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CategoryActivity::class.java)
            .putExtra("genre", Genre("电影", 3, 1))
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        // The header title is checked only after data arrives, so the screen has finished loading.
        idleUntil { activity.adapter.data.isNotEmpty() }
        assertEquals("电影", activity.binding.header.binding.tvTitle.text.toString())
        return activity
    }

    private fun pages() = server.paths.filter { it.contains("/user/albums_page/") }

    @Test
    fun categoryShowsItsFirstPageAndATapOpensTheVideo() {
        val activity = openCategory()

        // Exactly one request for page 1 is expected; a second page would add another path here.
        assertEquals(listOf("/ctaid/user/albums_page/1.do"), pages())
        val shown = ids(activity.binding.categoryRecycler)
        // Sorted before comparing because only the set of ids is checked. The tap below uses the
        // shown order, shown[0].
        assertEquals(listOf(1001, 1002, 1003, 1004), shown.sorted())
        assertEquals(View.VISIBLE, activity.binding.searchKeyView.visibility)

        val next = tap(activity, activity.binding.categoryRecycler, 0)
        assertEquals(VideoDetailActivity::class.java.name, next.component!!.className)
        assertEquals(shown[0].toLong(), next.getLongExtra("videoId", -1))
    }

    @Test
    fun restrictedCategoryTakesItsPageFromGenuineAndOpensTheTubePlayer() {
        // Set before openCategory so that the very first page request is made in restricted mode.
        BaseApplication.isDebug = true
        val activity = openCategory()

        assertEquals(listOf("/genuine/user/albums_page/1.do"), pages())
        val next = tap(activity, activity.binding.categoryRecycler, 0)
        assertEquals(VideoTubeActivity::class.java.name, next.component!!.className)
    }
}
