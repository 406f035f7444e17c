/*
 * Fills the Room download table with four episodes and drives DownloadDetailActivity and
 * DownloadFinishActivity under Robolectric. Video 7 has two finished episodes, video 8 has one,
 * and video 9 has one in state 1. The overview's rows are per-video sums over the state-4 rows.
 * The finish screen lists one video's state-4 rows by episode index and deletes them in edit mode.
 * It adds a newly finished episode only when an EventBus DownloadEntityList event carries its
 * video id. Setup drops the database singleton and teardown closes it, so each test has its own
 * database.
 */
package com.video

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadEntityList
import app.net.idleUntil
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.DownloadEntity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The downloads overview groups the stored finished episodes by video, a tap opens that
 * video's finished episodes, and there select-all + delete removes them from the table.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadListsTest {

    @Before
    fun storeDownloads() {
        // Cleared before getInstance so these four rows go into a new database instance, not one
        // left by another test.
        RoomDatabaseUtils.instance = null
        val dao = RoomDatabaseUtils.getInstance().getFavoriteDao()
        // Episode 1 is inserted before episode 0, so a list that comes out as 0, 1 shows the
        // finish screen orders by episode index.
        dao.insert(download("http://127.0.0.1/7-1.m3u8", 7, 1, 4, 20))
        dao.insert(download("http://127.0.0.1/7-0.m3u8", 7, 0, 4, 10))
        dao.insert(download("http://127.0.0.1/8-0.m3u8", 8, 0, 4, 5))
        // Video 9 is in state 1, not 4, so it stays out of the overview and counts toward the
        // running header.
        dao.insert(download("http://127.0.0.1/9-0.m3u8", 9, 0, 1, 5))
    }

    @After
    fun closeDatabase() {
        RoomDatabaseUtils.instance?.close()
        RoomDatabaseUtils.instance = null
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun row(recycler: RecyclerView, position: Int): View {
        // Measuring and laying out the list creates the view holders that
        // findViewHolderForAdapterPosition needs.
        recycler.measure(exactly(480), exactly(1600))
        recycler.layout(0, 0, 480, 1600)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun overviewListsFinishedVideosAndATapOpensTheirEpisodes() {
        val activity = Robolectric.buildActivity(DownloadDetailActivity::class.java).setup().get()

        val rows = activity.albumAdapter.data
        assertEquals(listOf(7, 8), rows.map { it.videoId }.sorted())
        val seven = rows.first { it.videoId == 7 }
        // Video 7's two finished episodes have lengths 20 and 10, so the row shows a count of 2
        // and a total of 30.
        assertEquals(2, seven.albumCount)
        assertEquals(30L, seven.albumTotalLength)
        // the unfinished download shows in the running header instead
        assertEquals(View.VISIBLE, activity.binding.fragmentRunning.visibility)

        // The overview's row order is not assumed, so the position comes from indexOf on the
        // adapter data.
        row(activity.binding.recyclerDl, rows.indexOf(seven)).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DownloadFinishActivity::class.java.name, next.component!!.className)
        assertEquals(7, next.getIntExtra("videoId", 0))
    }

    @Test
    fun finishedEpisodesInOrderThenSelectAllAndDeleteRemovesThem() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DownloadFinishActivity::class.java).putExtra("videoId", 7)
        val activity = Robolectric.buildActivity(DownloadFinishActivity::class.java, intent).setup().get()
        // Waits up to 10 s for the two finished episodes of video 7 to fill the list.
        idleUntil(10_000) { activity.getAdapter().data.isNotEmpty() }
        assertEquals(listOf(0, 1), activity.getAdapter().data.map { it.episodeIndex })

        // Edit mode must be on before select-all and delete; the layoutEdit check confirms it is.
        activity.getBinding().toolbar.binding.tvEdit.performClick()
        assertEquals(View.VISIBLE, activity.getBinding().layoutEdit.visibility)
        activity.getBinding().btnAll.performClick()
        activity.getBinding().btnDelete.performClick()

        assertTrue(activity.getAdapter().data.isEmpty())
        assertEquals(View.GONE, activity.getBinding().layoutEdit.visibility)
        // The delete has to reach the table, not only the adapter, so the rows are read back
        // through the DAO.
        val dao = RoomDatabaseUtils.getInstance().getFavoriteDao()
        assertTrue(dao.getByState(7).isEmpty())
        assertEquals(1, dao.getByState(8).size)
        assertEquals(1, dao.getAll().size)
    }

    @Test
    fun aFinishedEpisodeOfAnotherVideoIsNotAddedToThisVideosList() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DownloadFinishActivity::class.java).putExtra("videoId", 7)
        val activity = Robolectric.buildActivity(DownloadFinishActivity::class.java, intent).setup().get()
        idleUntil(10_000) { activity.getAdapter().data.size == 2 }

        // as DownloadChangeConsumer does when a download completes: store state 4, then post the stored entity
        val dao = RoomDatabaseUtils.getInstance().getFavoriteDao()
        // getByUrl reads the stored row back, so the posted entity carries the video id and
        // episode index from the table, not just the url.
        val finished = { url: String ->
            val entity = dao.getByUrl(url)
            entity.state = 4
            dao.update(entity)
            EventBus.getDefault().post(DownloadEntityList(listOf(entity)))
        }
        // Video 9's episode finishing must leave video 7's list exactly as it was.
        finished("http://127.0.0.1/9-0.m3u8")
        // Idling the main looper lets any handling posted to it run before the list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(7 to 0, 7 to 1), activity.getAdapter().data.map { it.videoId to it.episodeIndex })

        // A new episode 2 of video 7 goes in as state 1 and is then finished, so it should be
        // appended after episodes 0 and 1.
        dao.insert(download("http://127.0.0.1/7-2.m3u8", 7, 2, 1, 0))
        finished("http://127.0.0.1/7-2.m3u8")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(7 to 0, 7 to 1, 7 to 2), activity.getAdapter().data.map { it.videoId to it.episodeIndex })
    }

    /**
     * Builds a row for the given video and episode; every field not set here keeps
     * DownloadEntity's defaults.
     */
    private fun download(url: String, videoId: Int, episode: Int, state: Int, length: Long) = DownloadEntity(url).apply {
        this.videoId = videoId
        videoName = "Video $videoId"
        episodeIndex = episode
        this.state = state
        contentLength = length
    }
}
