/*
 * Restores the last episode and playback progress for a video from the local history table into
 * VideoDetailViewModel.
 */
package app.viewmodel

import com.video.common.db.RoomDatabaseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryEpisodeInit(
    private val viewModel: VideoDetailViewModel,
    private val sourceId: Long
) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            // The lookup runs on the IO dispatcher. When findByVideoId returns null,
            // currentEpisode and playPosition keep their existing values.
            RoomDatabaseUtils.getInstance().homeDao.findByVideoId(sourceId)?.let { history ->
                viewModel.currentEpisode = history.episode
                viewModel.playPosition = history.progress
            }
        }
    }
}
