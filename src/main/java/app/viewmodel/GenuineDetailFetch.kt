/*
 * Fetches one video's detail from the server and returns it. It signs the request with an MD5 over
 * the video id, app id, secret, server time and salt, and sends it through CommonApi. It then
 * decrypts the body using the key recovered from the ticket and parses the JSON with Gson. It
 * returns null on a null response, a missing body or ticket, a failed decryption, or any
 * exception.
 */
package app.viewmodel

import app.api.CommonApi
import app.crypto.decryptAes
import app.crypto.decryptRsa
import app.misc.Md5Utils
import app.network.RetrofitUtils
import com.google.gson.Gson
import com.video.common.bean.CommonResponse
import com.video.common.bean.request.VideoRecommendRequest
import com.video.common.db.entity.BaseModel
import com.video.common.db.entity.VideoDetailModel

class GenuineDetailFetch(
    private val viewModel: VideoDetailViewModel,
    private val videoId: Long
) {

    suspend fun run(): BaseModel? {
        var baseModel: VideoDetailModel? = null
        try {
            val appId: String = viewModel.getAppId()
            val timestamp: Long = viewModel.getServerTime()
            val sign: String = Md5Utils.md5OfObjects(videoId, appId, viewModel.getAppSecret(), timestamp, viewModel.getSignSalt())
            val params = VideoRecommendRequest(videoId, appId, timestamp, sign)

            val commonResult: CommonResponse? = RetrofitUtils.getInstance()
                .create(CommonApi::class.java)
                .fetchGenuineDetail(videoId, viewModel.buildRequest(params))

            if (commonResult ==null) {
                return baseModel
            }

            // Code 444 returns a model that carries only that code instead of null, so callers can
            // tell it apart from a failed fetch.
            if (commonResult.code == 444) {
                baseModel = VideoDetailModel()
                baseModel.code = 444
                return baseModel as BaseModel?
            }
            if (commonResult!!.getBody() == null || commonResult!!.getTicket() == null) {
                return baseModel
            }
            // The ticket carries the key that decrypts the body
            val rsaKey = decryptRsa(commonResult.getTicket())
            // A null decrypt result stops here with null rather than passing null to Gson.
            val decryptedJson = decryptAes(commonResult.getBody(), rsaKey) ?: return baseModel

            baseModel = Gson().fromJson(decryptedJson, VideoDetailModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return baseModel
    }
}
