/*
 * Builds the ApiService client and sends the upgrade check for adUrl, with the body passed through
 * vm.buildRequest.
 */
package app.viewmodel

import app.api.ApiService
import com.video.common.bean.request.CheckAppRequest
import app.net.ApiClient

internal suspend fun requestUpgrade(
    adUrl: String,
    vm: MainViewModel,
    body: CheckAppRequest
): Any {
    return ApiClient.getInstance().createService(ApiService::class.java)
        .checkUpgrade(adUrl, vm.buildRequest(body))
}
