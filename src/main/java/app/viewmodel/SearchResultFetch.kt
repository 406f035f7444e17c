/*
 * Fetches one page of search results for a keyword. It reads appId, appSecret, signSalt and server
 * time from SearchViewModel and signs the query. It then wraps the request with buildRequest and
 * calls search, or searchDebug when BaseApplication.isDebug is true.
 */
package app.viewmodel

import com.video.base.BaseApplication
import com.video.common.bean.CommonResponse
import com.video.common.bean.request.SearchRequest
import app.callbacks.Md5Utils
import app.net.ApiClient
import app.api.ApiService
import kotlin.coroutines.Continuation

class SearchResultFetch(
    private val viewModel: SearchViewModel,
    private val keyword: String,
    private val page: Int,
    completion: Continuation<*>?
) : suspend () -> CommonResponse {

    override suspend fun invoke(): CommonResponse {
        val appId = viewModel.getAppId()
        val serverTime = viewModel.getServerTime()
        val appSecret = viewModel.getAppSecret()
        val signSalt = viewModel.getSignSalt()
        // Sign order is keyword, 0, page, 10, appId, appSecret, serverTime, signSalt. The literals
        // 0 and 10 are passed again to SearchRequest so the body matches what was signed.
        val sign = Md5Utils.md5Objects(keyword, 0, page, 10, appId, appSecret, serverTime, signSalt)
        val request = SearchRequest(keyword, 0, page, 10, appId, serverTime, sign)
        // Debug builds call a separate search endpoint
        return if (BaseApplication.isDebug) ApiClient.getInstance().createService(ApiService::class.java)
            .searchDebug(viewModel.buildRequest(request)) else ApiClient.getInstance()
            .createService(ApiService::class.java).search(viewModel.buildRequest(request))
    }
}
