package app.viewmodel

import app.data.context.AppContextHolder as CommonContextUtils
import app.network.ApiCallback
import com.findtv.xmys.R
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.VideoDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class LocalVideoDetailLoader(
    private val callback: ApiCallback<VideoDetailModel>,
    private val viewModel: VideoDetailViewModel,
    private val videoId: Long
) {

    /**
     * Reads the stored detail for videoId; a missing row or any exception reports the network
     * error string.
     */
    suspend fun load(scope: CoroutineScope) {
        try {
            val local = withContext(Dispatchers.IO) {
                RoomDatabaseUtils.getInstance().getNoticeDao().getVideoDetail(videoId)
            }
            if (local == null) {
                // Callbacks run only when scope.isActive holds, checked after the read and after a
                // failure.
                if (!scope.isActive) return
                val msg = CommonContextUtils.appContext.resources.getString(R.string.error_net)
                callback.onError(msg)
                return
            }
            if (!scope.isActive) return
            // detailModel is set before onSuccess so the callback finds the loaded detail on the
            // view model.
            viewModel.detailModel = local
            callback.onSuccess(local)
        } catch (e: Exception) {
            e.printStackTrace()
            if (!scope.isActive) return
            val msg = CommonContextUtils.appContext.resources.getString(R.string.error_net)
            callback.onError(msg)
        }
    }
}
