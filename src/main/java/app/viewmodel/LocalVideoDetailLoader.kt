package app.viewmodel

import app.data.context.CommonContextUtils
import app.network.ApiCallback
import com.findtv.xmys.R
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.VideoDetailModel
import app.coroutines.b0
import app.coroutines.w
import j.a.y.c

class LocalVideoDetailLoader(
    private val callback: ApiCallback<VideoDetailModel>,
    private val viewModel: VideoDetailViewModel,
    private val videoId: Long
) {

    /**
     * Reads the stored detail for videoId; a missing row or any exception reports the network
     * error string.
     */
    suspend fun load(scope: w) {
        try {
            val local = c.G0(b0.b_3) {
                RoomDatabaseUtils.get().videoDetailDao().getVideoDetail(videoId)
            }
            if (local == null) {
                // Callbacks run only when c.F(scope) holds, checked after the read and after a
                // failure.
                if (!c.F(scope)) return
                val msg = CommonContextUtils.appContext.resources.getString(R.string.error_net)
                callback.onError(msg)
                return
            }
            if (!c.F(scope)) return
            // videoDetail is set before onSuccess so the callback finds the loaded detail on the
            // view model.
            viewModel.videoDetail = local
            callback.onSuccess(local)
        } catch (e: Exception) {
            e.printStackTrace()
            if (!c.F(scope)) return
            val msg = CommonContextUtils.appContext.resources.getString(R.string.error_net)
            callback.onError(msg)
        }
    }
}
