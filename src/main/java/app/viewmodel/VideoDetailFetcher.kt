/*
 * Fetches a video's detail from the server as a VideoDetailModel. The signed request's reply has
 * its ticket decrypted into the key for its body, and the JSON is parsed. Play info is then
 * reparsed, and the version and detail are stored through the view model. Null stands for any
 * failure, while code 444 comes back on an otherwise empty model.
 */
package app.viewmodel

import app.api.CommonApi
import app.crypto.decryptAes
import app.crypto.decryptRsa
import app.misc.Md5Utils
import app.network.RetrofitUtils
import com.video.common.bean.request.VideoRecommendRequest
import com.video.common.db.entity.BaseModel
import com.video.common.db.entity.VideoDetailModel
import h.x.t
import i.g.e.k_2

class VideoDetailFetcher(
    private val viewModel: VideoDetailViewModel,
    private val videoId: Long
) {

    suspend fun fetch(): BaseModel? {
        try {
            val appId = viewModel.getAppId()
            val ts = viewModel.getServerTime()
            val sign = Md5Utils.md5OfObjects(videoId, appId, viewModel.getAppSecret(), ts, viewModel.getSignSalt())
            val baseRequest = VideoRecommendRequest(videoId, appId, ts, sign)
            val commonApi = RetrofitUtils.getInstance().create(CommonApi::class.java)
            val commonRequest = viewModel.buildRequest(baseRequest)
            val encryptedResponse = commonApi.fetchCtaidDetail(videoId, commonRequest) ?: return null
            // Code 444 is checked before body and ticket, so that reply reaches the caller even
            // when both are absent.
            if (encryptedResponse.code == 444) {
                val model = VideoDetailModel()
                model.code = 444
                return model
            }
            if (encryptedResponse.getBody() == null || encryptedResponse.getTicket() == null) {
                return null
            }
            val aesKey = decryptRsa(encryptedResponse.getTicket())
            val json = decryptAes(encryptedResponse.getBody(), aesKey) ?: return null
            val raw = k_2().e<Any>(json, VideoDetailModel::class.java)
            val detail = t.j2(VideoDetailModel::class.java).cast(raw)
            detail.play_info = viewModel.parsePlayInfo(detail.playInfo)
            // The raw playInfo is cleared after parsing, so the cached detail carries only the
            // parsed play_info.
            detail.playInfo = null
            viewModel.saveVideoVersion(videoId, detail.version)
            viewModel.cacheVideoDetail(detail)
            return detail
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
