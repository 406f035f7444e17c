/*
 * Drives the favourites and history screens in Robolectric. Rows are written straight into Room
 * through the DAOs. Each screen is reached by clicking a row of MeActivity's recycler and building
 * the activity from the intent that click started. The tests check that the lists are ordered by
 * each row's data value, newest first. They also check that a row click starts VideoDetailActivity
 * with that row's videoId, and that edit mode's select and delete remove rows from both the
 * adapter and the table.
 */
package com.video

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.net.ContentServerRule
import app.net.idleUntil
import com.video.base.BaseApplication
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.FavoriteEntity
import com.video.common.db.entity.HistoryVideoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Favourites, history: the lists as the Me screen's rows open them, over stored rows, and their edit mode. */
@RunWith(RobolectricTestRunner::class)
class FavoriteHistoryActivityTest {
    @get:Rule
    val content = ContentServerRule {
        // Clears the cached database instance so that each test's inserts are the only rows the
        // lists load; the assertions on exact lists depend on that.
        RoomDatabaseUtils.instance = null
        // Both flags live on the application class and outlive a single test in the same JVM, so
        // they are put back to false before each test.
        BaseApplication.isDebug = false
        BaseApplication.isTubeMode = false
    }
    private val server get() = content.server

    /**
     * Rows are bound some time after setup returns, so this polls through idleUntil in steps of 20
     * until a holder exists at that position; after the wait, the !! below has something to
     * return.
     */
    private fun holder(recycler: RecyclerView, position: Int): RecyclerView.ViewHolder {
        idleUntil(step = 20) { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!
    }

    /** The intent the Me screen's row [row] starts (2 favourites, 1 history). */
    private fun openFromMe(row: Int): Intent {
        // MeActivity is built with key_search_gender 1, as its launching intent would carry it.
        // The row click is recorded by the Robolectric shadow instead of launching anything, so
        // nextStartedActivity hands back that intent.
        val me = Robolectric.buildActivity(MeActivity::class.java, Intent().putExtra("key_search_gender", 1)).setup().get()
        val recycler = me.findViewById<RecyclerView>(com.findtv.xmys.R.id.recyclerMe)
        holder(recycler, row).itemView.performClick()
        return shadowOf(me).nextStartedActivity
    }

    /**
     * Both builders put the timestamp in data; the lists sort on it newest first, which is why the
     * tests insert rows in one order and expect another.
     */
    private fun favourite(id: Long, name: String, time: Long) = FavoriteEntity().apply { videoId = id; this.name = name; data = time }

    private fun history(id: Long, name: String, time: Long) = HistoryVideoEntity().apply { videoId = id; this.name = name; data = time }

    @Test
    fun favouritesListOpensDetailAndEditModeDeletesFromTheDatabase() {
        val dao = RoomDatabaseUtils.getInstance().getDownloadDao()
        // Inserted with data 1000, 3000 and 2000, so newest-first order is 2001, 3001, 1001, which
        // gives the names asserted below.
        dao.insert(favourite(1001, "山海行动", 1000))
        dao.insert(favourite(2001, "长安旧梦", 3000))
        dao.insert(favourite(3001, "周末出发吧", 2000))
        val intent = openFromMe(2)
        assertEquals(FavoriteActivity::class.java.name, intent.component!!.className)
        val favorites = Robolectric.buildActivity(FavoriteActivity::class.java, intent).setup().get()
        // The list fills after setup, so the test waits for all three rows before it reads the
        // order.
        idleUntil(step = 20) { favorites.getAdapter().data.size == 3 }
        assertEquals(listOf("长安旧梦", "周末出发吧", "山海行动"), favorites.getAdapter().data.map { it.name })

        val recycler = favorites.getBinding().recyclerHistory
        // Position 1 of the sorted list is 周末出发吧, so the detail intent must carry its videoId,
        // 3001.
        holder(recycler, 1).itemView.performClick()
        val detail = shadowOf(favorites).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(3001L, detail.getLongExtra("videoId", -1))

        // edit: mark one row and delete it
        favorites.getBinding().headView.binding.tvEdit.performClick()
        assertEquals(View.VISIBLE, favorites.getBinding().bottomInfoLayout.visibility)
        // Marks position 1, still 3001, through its edit_button_fl; deleteText then removes only
        // that row, leaving 2001 and 1001 in order.
        holder(recycler, 1).itemView.findViewById<View>(com.findtv.xmys.R.id.edit_button_fl).performClick()
        favorites.getBinding().deleteText.performClick()
        assertEquals(listOf(2001L, 1001L), favorites.getAdapter().data.map { it.videoId })
        // Reading getAll as well shows that the delete reached the table and not only the adapter.
        assertEquals(listOf(2001L, 1001L), dao.getAll().map { it.videoId })

        // select all and delete the rest
        favorites.getBinding().selectAllText.performClick()
        favorites.getBinding().deleteText.performClick()
        // Select all marks the two remaining rows, so the delete empties the list, and an empty
        // list hides the bottom bar again.
        assertTrue(favorites.getAdapter().data.isEmpty())
        assertTrue(dao.getAll().isEmpty())
        assertEquals(View.GONE, favorites.getBinding().bottomInfoLayout.visibility)
    }

    @Test
    fun emptyFavouritesShowTheEmptyMessage() {
        val favorites = Robolectric.buildActivity(FavoriteActivity::class.java, openFromMe(2)).setup().get()
        // With no rows the edit button is hidden. Waiting on that, not on the adapter, avoids
        // passing on an adapter that is merely still unloaded, whose data would also be empty.
        idleUntil(step = 20) { favorites.getBinding().headView.binding.tvEdit.visibility == View.GONE }
        assertTrue(favorites.getAdapter().data.isEmpty())
    }

    @Test
    fun historyListOpensDetailWithItsVideoId() {
        val dao = RoomDatabaseUtils.getInstance().getHomeDao()
        dao.insert(history(4001, "少年剑心", 5000))
        dao.insert(history(2002, "城南小事", 6000))
        val intent = openFromMe(1)
        assertEquals(HistoryActivity::class.java.name, intent.component!!.className)
        val history = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup().get()
        // Times 5000 and 6000 put 2002 first, so position 1 below is 4001.
        idleUntil(step = 20) { history.adapter.data.size == 2 }
        assertEquals(listOf("城南小事", "少年剑心"), history.adapter.data.map { it.name })

        holder(history.binding.recyclerHistory, 1).itemView.performClick()
        val detail = shadowOf(history).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(4001L, detail.getLongExtra("videoId", -1))
    }

    @Test
    fun historyEditModeSelectAllDeletesFromTheDatabase() {
        val dao = RoomDatabaseUtils.getInstance().getHomeDao()
        dao.insert(history(4001, "少年剑心", 5000))
        dao.insert(history(2002, "城南小事", 6000))
        val history = Robolectric.buildActivity(HistoryActivity::class.java, openFromMe(1)).setup().get()
        idleUntil(step = 20) { history.adapter.data.size == 2 }

        history.binding.headView.binding.tvEdit.performClick()
        // Edit mode shows bottomInfoLl; select all followed by delete must clear both the adapter
        // and the DAO and then hide the bar.
        assertEquals(View.VISIBLE, history.binding.bottomInfoLl.visibility)
        history.binding.selectAllTv.performClick()
        history.binding.deleteTv.performClick()
        assertTrue(history.adapter.data.isEmpty())
        assertTrue(dao.getAll().isEmpty())
        assertEquals(View.GONE, history.binding.bottomInfoLl.visibility)
    }
}
