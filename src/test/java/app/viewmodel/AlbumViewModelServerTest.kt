package app.viewmodel

import android.os.Looper
import app.net.ApiClient
import app.net.FakeAndroidKeyStore
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.AlbumModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ContentServer
import java.nio.file.Paths

/** J4: a home row's full list comes from the server once, then from the album table while its version holds. */
@RunWith(RobolectricTestRunner::class)
class AlbumViewModelServerTest {
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer.start(0, Paths.get(ContentServer.DEFAULT_DATA), 2)
        System.setProperty("xmys.baseUrl", server.baseUrl())
        ApiClient.getInstance().retrofit = null
        FakeAndroidKeyStore.install()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("xmys.baseUrl")
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun albumIsFetchedOnceThenReadFromItsTable() {
        val vm = AlbumViewModel()
        val dao = RoomDatabaseUtils.getInstance().cacheDao
        var album: AlbumModel? = null
        val success: (AlbumModel) -> Unit = { album = it }
        // as AlbumActivity.loadAlbum: the table step first, the server step second
        fun load(version: Int) = vm.launchTask(
            AlbumListFetcher(version, success, dao, 11, null),
            AlbumListFetch(dao, 11, vm, version, null),
            AlbumSaveCallback(11, dao, vm, success, { })
        )

        load(2)
        idleUntil { album != null }
        assertEquals(listOf(1001, 1002, 1003, 1004), album!!.data.map { it.id })
        assertEquals(2, dao.getById(11).version)

        // same version: answered from the table, the server is not asked
        server.stop()
        album = null
        load(2)
        idleUntil { album != null }
        assertEquals(4, album!!.data.size)
    }
}
