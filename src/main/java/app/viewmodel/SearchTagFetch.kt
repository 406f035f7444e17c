/*
 * Fetches the search tags for one source. It signs sourceId with the view model's appId,
 * appSecret, server time and signSalt, then calls searchTags with sourceId and the wrapped
 * request.
 */
package app.viewmodel

import com.video.common.bean.request.CategoryTagRequest
import app.callbacks.Md5Utils
import app.net.ApiClient
import app.api.ApiService
import com.video.common.bean.CommonResponse
import kotlin.coroutines.Continuation

class SearchTagFetch(private val viewModel: CategoryViewModel, private val sourceId: Int, completion: Continuation<*>?) : suspend () -> CommonResponse {
    override suspend fun invoke(): CommonResponse {
        val appId = viewModel.getAppId()
        val serverTime = viewModel.getServerTime()
        val appSecret = viewModel.getAppSecret()
        val signSalt = viewModel.getSignSalt()
        // The sign covers sourceId, appId, appSecret, serverTime and signSalt in that order. The
        // request then carries sourceId, appId, serverTime and sign.
        val sign = Md5Utils.md5Objects(sourceId, appId, appSecret, serverTime, signSalt)
        val request = CategoryTagRequest(sourceId, appId, serverTime, sign)
        return ApiClient.getInstance().createService(ApiService::class.java)
            .searchTags(sourceId, viewModel.buildRequest(request))
    }
}
