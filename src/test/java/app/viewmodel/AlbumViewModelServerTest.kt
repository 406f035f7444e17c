/*
 * Loads album 11 through AlbumViewModel.launchTask with three parts: a table step, a server step
 * and a save callback. The first load at version 2 comes from the server and saves the row with
 * version 2. After the server stops, a second load at the same version still yields the four
 * items, so it was answered from the table. The shared success lambda writes album, which is reset
 * to null between loads so the second wait sees only the new result.
 */
package app.viewmodel

import app.net.ContentServerRule
import app.net.idleUntil
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.AlbumModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A home row's full list comes from the server once, then from the album table while its version holds. */
@RunWith(RobolectricTestRunner::class)
class AlbumViewModelServerTest {
    @get:Rule
    val content = ContentServerRule(tokenSeconds = 2, login = false)
    private val server get() = content.server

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
        idleUntil(10_000) { album != null }
        assertEquals(listOf(1001, 1002, 1003, 1004), album!!.data.map { it.id })
        assertEquals(2, dao.getById(11).version)

        // same version: answered from the table, the server is not asked
        server.stop()
        album = null
        load(2)
        idleUntil(10_000) { album != null }
        assertEquals(4, album!!.data.size)
    }
}
