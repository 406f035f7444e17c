/*
 * Reads a cached recommendation for sourceId from VideoRecommendDao unless getVersion reports an
 * upgrade. A hit is handed to the callback and returned. A miss deletes the rows for that genre id
 * and returns null.
 */
package app.viewmodel

import app.db.VideoRecommendDao
import app.net.MessageCallback
import com.video.common.db.entity.VideoRecommendModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoRecommendFetch(
    private val viewModel: VideoDetailViewModel,
    private val callback: MessageCallback<VideoRecommendModel>,
    private val repository: VideoRecommendDao,
    private val sourceId: Int
) {

    suspend fun fetch(): VideoRecommendModel? {
        val version = viewModel.getVersion(1000400003)
        // No local recommendation is used while an upgrade is pending
        if (version.isUpgrade) {
            return null
        }

        // Only the read is moved to the IO dispatcher. The delete below runs in the caller's
        // context.
        val result = withContext(Dispatchers.IO) {
            repository.getByGenreId(sourceId.toLong())
        }
        // The callback fires only on a hit. On a miss, and on the upgrade path, it is not called.
        if (result != null) {
            this.callback.onSuccess(result)
        } else {
            this.repository.deleteByGenreId(sourceId.toLong())
        }
        return result
    }
}
