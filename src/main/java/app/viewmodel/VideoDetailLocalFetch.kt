/*
 * Reads the stored detail for videoId on the IO dispatcher and reports it through the callback. On
 * success it sets viewModel.detailModel first. A missing row and any exception both end in onError
 * with the error_net string. Once scope is no longer active, no callback is made at all.
 */
package app.viewmodel

import app.net.MessageCallback
import app.data.context.AppContextHolder
import com.findtv.xmys.R
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.VideoDetailModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class VideoDetailLocalFetch(
    private val scope: CoroutineScope,
    private val callback: MessageCallback<VideoDetailModel>,
    private val viewModel: VideoDetailViewModel,
    private val videoId: Long
) {
    /** fetch() as the block handed to launch by Java callers. */
    fun asBlock(): suspend CoroutineScope.() -> Unit = { fetch() }

    suspend fun fetch() {
        try {
            val model = withContext(Dispatchers.IO) {
                RoomDatabaseUtils.getInstance().noticeDao.getVideoDetail(videoId)
            }
            // A null row is handled like a failure, so the caller gets the same message in both
            // cases.
            if (model == null) {
                if (!scope.isActive) {
                    return
                }
                val error = AppContextHolder.appContext.resources.getString(R.string.error_net)
                callback.onError(error)
                return
            }
            if (scope.isActive) {
                // Set before onSuccess, so the view model already holds the model when the
                // callback runs.
                viewModel.detailModel = model
                callback.onSuccess(model)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (!scope.isActive) {
                return
            }
            val error = AppContextHolder.appContext.resources.getString(R.string.error_net)
            callback.onError(error)
        }
    }
}
