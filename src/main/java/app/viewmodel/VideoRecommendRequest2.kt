/*
 * Builds a signed related-videos request for one video id and returns the server response; signing
 * matches the album request minus the page.
 */
package app.viewmodel

import com.video.common.bean.CommonResponse
import com.video.common.bean.request.VideoRecommendRequest
import app.api.CommonApi
import app.network.RetrofitUtils
import app.misc.Md5Utils

// 影视详情中的推荐列表的网络请求
class VideoRecommendRequest2(private val viewModel:VideoDetailViewModel, private val videoId: Int) {
    suspend fun run(): CommonResponse {
        val appId = viewModel.getAppId()
        val time = viewModel.getServerTime()
        // The videoId is hashed as an Int but sent as a Long in the body.
        val sign = Md5Utils.md5OfObjects(videoId,appId,viewModel.getAppSecret(),time,viewModel.getSignSalt())
        val data = VideoRecommendRequest(videoId.toLong(),appId,time,sign)
        return RetrofitUtils.getInstance().create(CommonApi::class.java).fetchCtaidRelated(videoId, viewModel.buildRequest(data))
    }
}
