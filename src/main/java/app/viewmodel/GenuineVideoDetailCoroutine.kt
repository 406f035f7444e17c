/*
 * Fetches one video's detail by id and turns the encrypted reply into a VideoDetailModel. It signs
 * the id, app id, secret, server time and salt from the view model, sends the signed request, then
 * decrypts the reply's ticket with RSA to get the key that AES-decrypts the body into JSON for
 * Gson. A thrown exception, a null response or a missing body or ticket yields null.
 */
package app.viewmodel

import app.api.ApiService
import app.callbacks.Md5Utils
import app.net.ApiClient
import com.google.gson.Gson
import com.video.base.CryptoUtils
import com.video.common.bean.request.VideoRecommendRequest
import com.video.common.db.entity.VideoDetailModel

internal class GenuineVideoDetailCoroutine(
    private val viewModel: VideoDetailViewModel,
    private val videoId: Long) {
    private suspend fun doAsync(): VideoDetailModel? {
        return try {
            val appId = viewModel.getAppId()
            val serverTime = viewModel.getServerTime()
            val sign = Md5Utils.md5Objects(
                videoId,
                appId,
                viewModel.getAppSecret(),
                serverTime,
                viewModel.getSignSalt()
            )
            var commonResponse = ApiClient.getInstance().createService(ApiService::class.java).getVideoDetail(
                videoId,
                viewModel.buildRequest(
                    VideoRecommendRequest(
                        videoId,
                        appId,
                        serverTime,
                        sign
                    )
                )
            )

            if (commonResponse == null) {
                return null
            }
            // A code of 444 returns an otherwise empty model carrying just that code, so callers
            // can tell it apart from a null failure.
            if (commonResponse.code == 444) {
                val videoDetailModel = VideoDetailModel()
                videoDetailModel.code = 444
                return videoDetailModel
            }
            if (commonResponse.body == null || commonResponse.ticket == null) {
                return null
            }
            // The ticket is decrypted first because its plaintext is the key for the body.
            val key: String? =
                CryptoUtils.decryptRsa(commonResponse.ticket)
            var json: String? =
                CryptoUtils.decryptAes(commonResponse.body, key)
            return if (json == null) {
                null
            } else Gson().fromJson(
                json, VideoDetailModel::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }



    suspend operator fun invoke(): Any? = doAsync()
}
