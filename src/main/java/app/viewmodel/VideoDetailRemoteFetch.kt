/*
 * Requests the full detail of a video from the recommend endpoint, decrypts the reply into a
 * VideoDetailModel, saves its version, caches it and returns it. No stored row is read, so the
 * decrypted model itself becomes the cached one. It returns null when there is no response, no
 * body or ticket, or any exception. Code 444 yields a bare model that carries only that code.
 */
package app.viewmodel

import app.api.ApiService
import app.callbacks.Md5Utils
import app.net.ApiClient
import com.google.gson.Gson
import com.video.base.CryptoUtils
import com.video.common.bean.request.VideoRecommendRequest
import com.video.common.db.entity.BaseModel
import com.video.common.db.entity.VideoDetailModel

class VideoDetailRemoteFetch(
    private val viewModel: VideoDetailViewModel,
    private val videoId: Long
) {
    suspend fun fetch(): BaseModel? {
        try {
            val appId = viewModel.getAppId()
            val serverTime = viewModel.getServerTime()
            val sign = Md5Utils.md5Objects(
                videoId, appId, viewModel.getAppSecret(),
                serverTime, viewModel.getSignSalt()
            )
            val recommendRequest = VideoRecommendRequest(
                videoId, appId, serverTime, sign
            )
            val service = ApiClient.getInstance()
                .createService(
                    ApiService::class.java
                )
            // A null response returns null right away, before the code is checked.
            val response = service.recommend(
                videoId, viewModel.buildRequest(recommendRequest)
            ) ?: return null
            if (444 == response.code) {
                val model = VideoDetailModel()
                model.code = 444
                return model
            } else {
                // Both fields are needed, because the RSA-decrypted ticket is the AES key for the
                // body.
                if (response.getBody() != null && response.getTicket() != null) {
                    val key = CryptoUtils.decryptRsa(response.getTicket())
                    val json = CryptoUtils.decryptAes(response.getBody(), key)
                        ?: return null
                    val model = Gson().fromJson<VideoDetailModel>(
                        json, VideoDetailModel::class.java
                    )
                    // The raw playInfo is parsed into play_info and then cleared, so the cached
                    // model holds only the parsed form.
                    model.play_info = viewModel.parsePlayInfo(model.playInfo)
                    model.playInfo = null
                    // The version is saved per videoId before the model is cached.
                    viewModel.saveVideoVersion(videoId, model.version)
                    viewModel.cacheVideoDetail(model)
                    return model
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
