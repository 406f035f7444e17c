/*
 * Fetches one page of category content. It reads appId, appSecret, signSalt and server time from
 * CategoryViewModel and signs the query. It then wraps the request with buildRequest and calls
 * categoryContent, or categoryContentDebug when BaseApplication.isDebug is true. sourceId is sent
 * both as a separate argument and inside the request body.
 */
package app.viewmodel

import com.video.base.BaseApplication
import com.video.common.bean.CommonResponse
import com.video.common.bean.request.CategoryContentRequest
import app.callbacks.Md5Utils
import app.net.ApiClient
import app.api.ApiService
import kotlin.coroutines.Continuation

class CategoryContentFetch(
    private val viewModel: CategoryViewModel,
    private val sourceId: Int,
    private val genreId: Int,
    private val tagId: Int,
    private val page: Int,
    completion: Continuation<*>?
) : suspend () -> CommonResponse {

    override suspend fun invoke(): CommonResponse {
        val appId = viewModel.getAppId()
        val serverTime = viewModel.getServerTime()
        val appSecret = viewModel.getAppSecret()
        val signSalt = viewModel.getSignSalt()
        // The sign covers the request fields in constructor order, then appSecret, serverTime and
        // signSalt. The literal 12 is repeated in CategoryContentRequest, so the signed and sent
        // values match.
        val sign = Md5Utils.md5Objects(sourceId, genreId, tagId, page, 12, appId, appSecret, serverTime, signSalt)
        // appSecret and signSalt feed only the sign and are not copied into the request.
        val request =
            CategoryContentRequest(sourceId, genreId, tagId, page, 12, appId, serverTime, sign)
        // Debug builds call a separate category endpoint
        return if (BaseApplication.isDebug) ApiClient.getInstance().createService(ApiService::class.java)
            .categoryContentDebug(sourceId, viewModel.buildRequest(request)) else ApiClient.getInstance()
            .createService(ApiService::class.java)
            .categoryContent(sourceId, viewModel.buildRequest(request))
    }
}
