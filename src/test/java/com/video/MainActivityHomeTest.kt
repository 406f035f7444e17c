/*
 * Starts MainActivity against a local ContentServer loaded from a copy of the default catalogue
 * with chosen text fragments swapped, so each test shapes one server answer. Before any activity
 * runs, start points the API client at the server, drops the built Retrofit and the cached
 * database, installs FakeAndroidKeyStore and fetches a token. stop then shuts the server down and
 * clears the property. The tests read the server's recorded request paths and the texts of views
 * and dialogs to check the genre header, feed paging, the feed route and the update dialog.
 */
package com.video

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.net.ApiClient
import app.net.FakeAndroidKeyStore
import app.net.idleUntil
import app.viewmodel.MainViewModel
import com.video.common.db.RoomDatabaseUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ContentServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/** The home screen as the program starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainActivityHomeTest {
    private lateinit var server: ContentServer

    /** Starts the server on the catalogue with [edits] applied, and logs in as the splash does. */
    private fun start(vararg edits: Pair<String, String>) {
        // Each edit must match text in the file, and this is checked before replacing, so a
        // catalogue change fails here instead of silently leaving the answer unchanged. replace
        // swaps every occurrence of the fragment.
        var catalogue = String(Files.readAllBytes(Paths.get(ContentServer.DEFAULT_DATA)), Charsets.UTF_8)
        for ((from, to) in edits) {
            assertTrue(from, catalogue.contains(from))
            catalogue = catalogue.replace(from, to)
        }
        val data: Path = Files.createTempFile("catalogue", ".json")
        Files.write(data, catalogue.toByteArray(Charsets.UTF_8))
        RoomDatabaseUtils.instance = null
        server = ContentServer.start(0, data, 0)
        System.setProperty("xmys.baseUrl", server.baseUrl())
        // The cached retrofit is cleared after the property is set, so the client built next uses
        // this test's server URL instead of an earlier one.
        ApiClient.getInstance().retrofit = null
        FakeAndroidKeyStore.install()
        runBlocking { MainViewModel().getToken() }
    }

    @After
    fun stop() {
        server.stop()
        // Cleared so that a later test does not send requests to this stopped server.
        System.clearProperty("xmys.baseUrl")
    }

    private fun texts(view: View, into: MutableList<String> = ArrayList()): List<String> {
        if (view is TextView) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    /**
     * Feed requests are picked out by path, and the page number is the last segment: page 2 is
     * /ctaid/user/index/2.do.
     */
    private fun feedPages() = server.paths.filter { it.contains("/user/index/") }

    @Test
    fun showsGenresAndFirstPageThenLoadsTheNextPage() {
        start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.adapter.data.isNotEmpty() }

        val header = texts(activity.headerView!!)
        assertTrue(header.toString(), header.containsAll(listOf("剧集", "电影", "综艺", "动漫", "其它")))
        val firstPage = activity.adapter.data.size
        // Before any paging there is exactly one feed request, for page 1.
        assertEquals(1, feedPages().size)
        assertEquals("/ctaid/user/index/1.do", feedPages()[0])

        // Puts the load-more module into its loading state, which sends the request for the next
        // page.
        activity.adapter.loadMoreModule.loadMoreToLoading()
        idleUntil { feedPages().size == 2 && activity.adapter.data.size > firstPage }
        assertEquals("/ctaid/user/index/2.do", feedPages()[1])
    }

    @Test
    fun twoGenresShowTheHeaderWithTheOneLeftAfterTheFirstIsDropped() {
        // the genres list ends after its second entry; the rest is moved under a key nobody reads
        start("\"genre_id\": 2\n  },\n" to "\"genre_id\": 2\n  }\n ],\n \"otherGenres\": [\n")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.adapter.data.isNotEmpty() }

        // After the edit the catalogue's genres list holds two entries, and the header's adapter
        // shows a single item.
        assertEquals(1, activity.headerView!!.binding.recyclerView.adapter!!.itemCount)
        val header = texts(activity.headerView!!)
        assertTrue(header.toString(), header.contains("剧集"))
    }

    @Test
    fun restrictedLimitAnswerTakesTheFeedFromGenuinePaths() {
        // With abc set to 0, every feed page must be requested under /genuine/ rather than
        // /ctaid/.
        start("\"abc\": 1," to "\"abc\": 0,")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.adapter.data.isNotEmpty() }

        assertTrue(server.paths.toString(), feedPages().isNotEmpty() && feedPages().all { it.startsWith("/genuine/") })
    }

    @Test
    fun newerVersionShowsTheUpdateDialogWithTheLogSplitIntoLines() {
        // Both the version string of the apiType 1000400000 entry and version_number are raised to
        // 99, so the server reports a version newer than the app's.
        start("\"apiType\": 1000400000,\n    \"version\": \"1\"" to "\"apiType\": 1000400000,\n    \"version\": \"99\"",
            "\"version_number\": 2" to "\"version_number\": 99")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.alertDialog?.isShowing == true }

        val shown = texts(activity.alertDialog!!.window!!.decorView)
        assertTrue(shown.toString(), shown.contains("修复已知问题\n优化播放体验"))
    }

    @Test
    fun networkEventOnAnotherScreenShowsTheSameUpdatePrompt() {
        start("\"version_number\": 2" to "\"version_number\": 99")
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // No MainActivity is built here. The NetworkEvent(true) posted on the default EventBus has
        // to make HistoryActivity run the check and show its own updateDialog.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.video.common.bean.event.NetworkEvent(true))
        idleUntil { activity.updateDialog?.isShowing == true }

        val shown = texts(activity.updateDialog!!.window!!.decorView)
        assertTrue(shown.toString(), shown.contains("修复已知问题\n优化播放体验"))
    }
}
