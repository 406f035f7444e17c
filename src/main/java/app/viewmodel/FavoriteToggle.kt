package app.viewmodel

import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.FavoriteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds or removes the current video's favorite on the IO dispatcher, then reports back on the
 * caller's context.
 */
class FavoriteToggle(
    private val viewModel: VideoDetailViewModel,
    private val isFavorite: Boolean,
    private val onResult: (Boolean) -> Unit
) {

    suspend fun run() {
        var result = isFavorite
        try {
            withContext(Dispatchers.IO) {
                val favoriteDao = RoomDatabaseUtils.getInstance().getDownloadDao()
                if (isFavorite) {
                    val favoriteItem = FavoriteEntity()
                    // A null detailModel throws here, before any entry is dropped; it is caught
                    // below and nothing is written.
                    favoriteItem.videoId = viewModel.detailModel!!.id
                    favoriteItem.data = System.currentTimeMillis()
                    favoriteItem.name = viewModel.detailModel!!.name
                    favoriteItem.pic = viewModel.detailModel!!.pic

                    // Keep at most 100 favorites: drop the last one before adding a new entry
                    val existingFavorite = favoriteDao.all
                    val existingCount = existingFavorite?.size ?: 0
                    if(existingCount>=100){
                        // Only one entry is removed, so at 100 or more entries the list does not
                        // grow after the insert.
                        val lastEntity = existingFavorite!!.get(existingFavorite!!.size-1)
                        favoriteDao.delete(lastEntity)
                    }

                    RoomDatabaseUtils.getInstance().getDownloadDao()
                        .insert(favoriteItem)
                } else {
                    RoomDatabaseUtils.getInstance().getDownloadDao()
                        .deleteById(viewModel.detailModel!!.id)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result = !isFavorite
        }
        // Reports the requested state, or the previous one when the database work threw.
        onResult(result)
    }
}
