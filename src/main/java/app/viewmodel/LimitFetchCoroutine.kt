/*
 * Sends the given limit request, wrapped by the view model's buildRequest, to the limit endpoint
 * and returns the raw response.
 */
package app.viewmodel

import app.api.ApiService
import app.net.ApiClient
import com.video.common.bean.request.LimitRequest

internal class LimitFetchCoroutine(
    private val viewModel: MainViewModel,
    private val request: LimitRequest,
) {
    suspend operator fun invoke(): Any? = ApiClient.getInstance()
        .createService(ApiService::class.java)
        .getLimitModel(viewModel.buildRequest(request))
}
