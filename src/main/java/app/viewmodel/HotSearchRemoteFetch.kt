/*
 * Builds a signed hot search request from the view model's app id and server time, and returns the
 * server's CommonResponse as it comes, without decrypting it.
 */
package app.viewmodel

import app.api.ApiService
import app.callbacks.Md5Utils
import app.net.ApiClient
import com.video.common.bean.CommonResponse
import com.video.common.bean.request.HotSearchRequest
import kotlin.coroutines.Continuation

class HotSearchRemoteFetch(
    private val viewModel: SearchViewModel,
    completion: Continuation<*>?
) : suspend () -> CommonResponse {
    override suspend fun invoke(): CommonResponse {
        val appId = viewModel.getAppId()
        val serverTime = viewModel.getServerTime()
        // The secret and salt go only into the signature, and HotSearchRequest carries appId,
        // serverTime and the resulting sign.
        val sign = Md5Utils.md5Objects(
            appId,
            viewModel.getAppSecret(),
            serverTime,
            viewModel.getSignSalt()
        )
        val hotSearchRequest = HotSearchRequest(appId, serverTime, sign)
        val service = ApiClient.getInstance().createService(ApiService::class.java)
        val response = service.getHotSearch(appId, viewModel.buildRequest(hotSearchRequest))
        return response
    }
}
