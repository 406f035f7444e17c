package app.viewmodel

import com.video.common.db.RoomDatabaseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitHistoryEpisode(private val historyId:Long, private val viewModel: VideoDetailViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO){
            val entity = RoomDatabaseUtils.getInstance().homeDao.findByVideoId(historyId)
            // If no history row exists for historyId, currentEpisode and videoId keep their current
            // values.
            if (entity != null) {
                // Both view model fields are written from the IO dispatcher.
                viewModel.currentEpisode = entity.episode
                viewModel.playPosition = entity.progress
            }
        }
    }
}
