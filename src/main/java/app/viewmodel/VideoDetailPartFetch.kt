/*
 * Requests the detail of one episode of a video and decrypts the reply. It merges the play info,
 * version, episode count, progress and lock count into the stored detail row, then caches and
 * returns that row. It returns null when there is no response, no body or ticket, no stored row,
 * or any exception. When the server answers with code 444, it returns a VideoDetailModel that
 * holds only that code.
 */
package app.viewmodel

import com.orhanobut.logger.Logger
import app.api.ApiService
import app.callbacks.Md5Utils
import app.net.ApiClient
import com.google.gson.Gson
import com.video.base.CryptoUtils
import com.video.common.bean.VideoVersionModel
import com.video.common.bean.request.VideoDetailRequest
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.BaseModel
import com.video.common.db.entity.VideoDetailModel

class VideoDetailPartFetch(
    private val viewModel: VideoDetailViewModel,
    private val videoId: Long,
    private val episodeIndex: Int
) {
    suspend fun fetch(): BaseModel? {
        try {
            val appId = viewModel.getAppId()
            val serverTime = viewModel.getServerTime()
            val sign = Md5Utils.md5Objects(
                videoId, episodeIndex, appId,
                viewModel.getAppSecret(), serverTime, viewModel.getSignSalt()
            )
            val detailRequest = VideoDetailRequest(
                videoId, episodeIndex, appId, serverTime, sign
            )
            val service = ApiClient.getInstance()
                .createService(
                    ApiService::class.java
                )
            val response = service.getVideoDetail(viewModel.buildRequest(detailRequest))
                ?: return null
            // Code 444 is passed on as a model rather than null, so callers can tell it apart from
            // a failed request.
            if (444 == response.code) {
                val model = VideoDetailModel()
                model.code = 444
                return model
            } else {
                if (response.getBody() != null && response.getTicket() != null) {
                    // The ticket, once RSA-decrypted, is the key that AES-decrypts the body into
                    // JSON.
                    val key = CryptoUtils.decryptRsa(response.getTicket())
                    val json = CryptoUtils.decryptAes(response.getBody(), key)
                        ?: return null
                    val model = Gson().fromJson<VideoVersionModel>(
                        json, VideoVersionModel::class.java
                    ) ?: return null
                    // Priority 6 is the error level
                    Logger.e("videoDetailBody -> $json")
                    // With no stored row for videoId there is nothing to merge into, so null is
                    // returned even after a good reply.
                    val detailModel = RoomDatabaseUtils.getInstance().noticeDao.getVideoDetail(videoId)
                        ?: return null

                    // An errCode of -1 skips the merge, the version save and the cache, but the
                    // stored row is still returned unchanged.
                    if (-1 != model.getErrCode()) {
                        detailModel.play_info = viewModel.parsePlayInfo(model.getData()?.playInfo)
                        detailModel.version = model.getVodVersion()
                        // A missing eps or lockEps falls back to 0, while update_progress may stay
                        // null.
                        detailModel.eps = model.getData()?.eps ?: 0
                        detailModel.update_progress = model.getData()?.update_progress
                        detailModel.lockEps = model.getData()?.lockEps ?: 0
                        viewModel.saveVideoVersion(videoId, model.getVodVersion())
                        viewModel.cacheVideoDetail(detailModel)
                    }
                    return detailModel
                } else {
                    return null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
