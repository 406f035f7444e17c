package app.viewmodel

import app.api.ApiService
import com.video.common.bean.request.AdRequest
import com.wb.jnilibrary.FooTools
import com.video.common.bean.CommonResponse
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.ObjectRef as p_2
import app.net.ApiClient
import app.callbacks.Md5Utils

/**
 * The splash's second step as its suspend-lambda class: the ad list from the server (see
 * requestSplashAd).
 */
class SplashAdRequestContinuation(
    private val vm: BaseViewModel,
    private val version: p_2<Long>,
    completion: Continuation<*>?
) : suspend () -> CommonResponse {
    override suspend fun invoke(): CommonResponse = requestSplashAd(vm, version) as CommonResponse
}

internal suspend fun requestSplashAd(
    vm: BaseViewModel,
    version: p_2<Long>
): Any {
    val packageId = vm.getAppId()
    val env = vm.getAppSecret()
    val uptime = vm.getServerTime()
    // Uses the apiVersion that loadSplashAdList stores in version.element; it goes into the
    // signature, the body and the request path.
    val apiVersion = version.element
    // The server time goes into the signature as text
    val sign = Md5Utils.md5Objects(apiVersion, packageId, env, uptime.toString(), vm.getSignSalt())
    val body =
        AdRequest(apiVersion.toString(), FooTools.method03(), uptime, sign)
    return ApiClient.getInstance().createService(ApiService::class.java)
        .getAdList(apiVersion.toString(), vm.buildRequest(body))
}
