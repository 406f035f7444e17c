package app.viewmodel

import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.FavoriteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies the favorite change on Dispatchers.IO. It then reports the resulting state to
 * callback: the requested state on success, the previous state when the database work threw.
 */
internal class FavoriteCoroutine(
    private val callback: (Boolean) -> Unit,
    private val favorite: Boolean,
    private val viewModel: VideoDetailViewModel) {
    suspend operator fun invoke() {
        var result = favorite
        try {
            withContext(
                Dispatchers.IO) {
                val downloadDao =
                    RoomDatabaseUtils.getInstance().downloadDao
                if (favorite) {
                    val all = downloadDao?.all

                    val entity = FavoriteEntity().apply {
                        // detailModel!! throws if no detail is loaded, before any entry is
                        // dropped. The catch below handles that.
                        videoId = viewModel.detailModel!!.id
                        data = System.currentTimeMillis()
                        name = viewModel.detailModel!!.name
                        pic=viewModel.detailModel!!.pic
                    }

                    // Drop one stored entry once 100 favorites are reached
                    if ((all?.size ?: 0) >= 100) {
                        // all!! cannot fail here, because a null list counts as size 0 and never
                        // passes the check.
                        downloadDao?.delete(all!!.last())
                    }

                    RoomDatabaseUtils.getInstance().downloadDao?.insert(entity)
                } else {
                    RoomDatabaseUtils.getInstance().downloadDao?.deleteById(viewModel.detailModel!!.id)
                }
                1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result = !favorite
        }

        // Runs on the caller's context after withContext has returned or failed.
        callback.invoke(result)
    }
}
