package app.viewmodel

import app.api.ApiService
import com.video.common.bean.request.AdRequest
import com.wb.jnilibrary.FooTools
import jd.p_2
import app.net.ApiClient
import app.callbacks.Md5Utils

internal suspend fun requestSplashAd(
    vm: SplashViewModel,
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
