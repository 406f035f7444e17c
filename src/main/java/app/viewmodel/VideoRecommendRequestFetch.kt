/*
 * Fetches recommendations for a video from the server. It signs sourceId with the view model's
 * appId, appSecret, server time and signSalt, then calls videoRecommend with the wrapped request.
 */
package app.viewmodel

import app.callbacks.Md5Utils
import app.net.ApiClient
import com.video.common.bean.request.VideoRecommendRequest
import app.api.ApiService
import com.video.common.bean.CommonResponse

class VideoRecommendRequestFetch(
    private val viewModel: VideoDetailViewModel,
    private val sourceId: Int
) {
    suspend fun fetch(): CommonResponse {
        val appId = viewModel.getAppId()
        val serverTime = viewModel.getServerTime()
        val appSecret = viewModel.getAppSecret()
        val signSalt = viewModel.getSignSalt()
        val sign = Md5Utils.md5Objects(sourceId, appId, appSecret, serverTime, signSalt)
        // The request stores the id as Long. The sign and the videoRecommend argument use the Int
        // sourceId.
        val longSourceId = sourceId.toLong()
        val request = VideoRecommendRequest(longSourceId, appId, serverTime, sign)
        return ApiClient.getInstance().createService(ApiService::class.java)
            .videoRecommend(sourceId, viewModel.buildRequest(request))
    }
}
