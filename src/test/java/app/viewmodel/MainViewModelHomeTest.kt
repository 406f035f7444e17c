/*
 * Runs the home screen's start-up requests against the server: login, requestConfig for the
 * genres, then doHttpRecommend for page 1. start(data) resets the database singleton, starts the
 * server on the given catalogue, points the client at it and installs the key store. stop undoes
 * this and resets BaseApplication.isDebug, which the config answer sets. With the default
 * catalogue the first test expects ctaid paths, isDebug false and the home data saved. The second
 * test flips the catalogue's "abc" value from 1 to 0 and expects isDebug true and only genuine
 * paths.
 */
package app.viewmodel

import android.os.Looper
import app.net.ApiClient
import app.net.FakeAndroidKeyStore
import com.video.base.BaseApplication
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.HomeModel
import com.video.common.db.entity.HomeTabAdapterModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ContentServer
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/** The home screen's requests as MainActivity makes them: requestConfig, then doHttpRecommend page 1. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelHomeTest {
    /**
     * Set by start, which every test calls first; stop relies on it.
     */
    private lateinit var server: ContentServer

    private fun start(data: Path) {
        RoomDatabaseUtils.instance = null
        server = ContentServer.start(0, data, 0)
        System.setProperty("xmys.baseUrl", server.baseUrl())
        ApiClient.getInstance().retrofit = null
        FakeAndroidKeyStore.install()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("xmys.baseUrl")
        RoomDatabaseUtils.instance?.close()
        RoomDatabaseUtils.instance = null
        // isDebug is static, so it is reset to keep one test's config answer from reaching the
        // next.
        BaseApplication.isDebug = false
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** requestConfig, then the first feed page with the list version MainActivity passes (0). */
    private fun loadHome(vm: MainViewModel): Pair<HomeModel?, HomeTabAdapterModel?> {
        runBlocking { vm.getToken() }
        var home: HomeModel? = null
        var error: String? = null
        var configured = false
        // Only the callback's fourth argument, the home model, is kept.
        vm.requestConfig({ _, _, _, data -> home = data; configured = true }, { error = it })
        waitFor { configured || error != null }
        assertNull(error)
        var page: HomeTabAdapterModel? = null
        vm.doHttpRecommend(1, 0L, { page = it }, { error = it })
        waitFor { page != null || error != null }
        assertNull(error)
        return home to page
    }

    @Test
    fun homeGetsGenresAndFirstPage() {
        start(Paths.get(ContentServer.DEFAULT_DATA))
        val (home, page) = loadHome(MainViewModel())
        assertFalse(BaseApplication.isDebug)
        assertEquals(listOf("精选", "剧集", "电影", "综艺", "动漫", "纪录片", "少儿"), home!!.genres!!.map { it.name })
        val rows = page!!.datas!!
        assertEquals(1, rows[0].adapterType)
        assertEquals("热门电影", rows[0].name)
        assertEquals("山海行动", rows[1].name)
        // At least one row of adapterType 2 must carry the more label.
        assertTrue(rows.any { it.adapterType == 2 && it.more == "查看更多" })
        assertTrue(server.paths.contains("/ctaid/user/genres.do"))
        assertTrue(server.paths.contains("/ctaid/user/index/1.do"))
        // outside restricted mode the genres and the page are kept for the next start
        assertNotNull(RoomDatabaseUtils.getInstance().homeDao().find())
    }

    @Test
    fun limitWithAbcZeroTakesTheGenuinePaths() {
        val catalogue = String(Files.readAllBytes(Paths.get(ContentServer.DEFAULT_DATA)), StandardCharsets.UTF_8)
        val data = Files.createTempFile("catalogue", ".json")
        // The replace needs this exact text, spacing included; if it were missing the file would
        // be unchanged and the isDebug assertion would fail.
        Files.write(data, catalogue.replace("\"abc\": 1,", "\"abc\": 0,").toByteArray(StandardCharsets.UTF_8))
        start(data)
        val (home, page) = loadHome(MainViewModel())
        assertTrue(BaseApplication.isDebug)
        assertEquals(7, home!!.genres!!.size)
        assertEquals("热门电影", page!!.datas!![0].name)
        assertTrue(server.paths.contains("/genuine/user/genres.do"))
        assertTrue(server.paths.contains("/genuine/user/index/1.do"))
        // No genres or index request went to the ctaid prefix, so the switch replaces those paths
        // and does not add to them.
        assertFalse(server.paths.any { it.startsWith("/ctaid/user/genres") || it.startsWith("/ctaid/user/index") })
        Files.delete(data)
    }
}
