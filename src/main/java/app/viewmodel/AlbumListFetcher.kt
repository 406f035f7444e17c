/*
 * As a suspend function, outside debug builds, loads the album with albumId from the DAO on the IO
 * dispatcher; only when the row exists and its version equals targetVersion does it pass the row
 * to callback and return it, otherwise it returns null.
 */
package app.viewmodel

import app.db.AlbumDao
import com.video.base.BaseApplication
import com.video.common.db.entity.AlbumModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class AlbumListFetcher(
    private val targetVersion: Int,
    private val callback: (AlbumModel) -> Unit,
    private val repository: AlbumDao,
    private val albumId: Int,
    completion: Continuation<*>?
) : suspend () -> AlbumModel? {

    override suspend fun invoke(): AlbumModel? {
        if (BaseApplication.isDebug) return null

        val model = withContext(Dispatchers.IO) {
            repository.getById(albumId)
        }

        return if (model != null && model.version == targetVersion) {
            callback(model)
            model
        } else null
    }
}
