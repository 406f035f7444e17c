/*
 * Sends a signed request for the unlock list. The signature comes from Md5Utils.md5Objects over a
 * fixed 0, the app id, the secret, the server time and the salt, and the body repeats everything
 * but the secret and salt.
 */
package app.viewmodel

import app.api.ApiService
import com.video.common.bean.request.UnlockRequest
import app.net.ApiClient
import com.video.common.bean.CommonResponse
import app.callbacks.Md5Utils

internal suspend fun loadUnlockList(
    vm: UnlockViewModel
): Any {
    val packageId = vm.appId
    val uptime = vm.serverTime
    val sign = Md5Utils.md5Objects(0, packageId, vm.appSecret, uptime, vm.signSalt)
    val body = UnlockRequest(0, packageId, uptime, sign)
    return ApiClient.getInstance().createService(ApiService::class.java)
        .getUnlockList(vm.buildRequest(body))
}

/** loadUnlockList as the request step that Java callers hand on; the version and completion are not used. */
class UnlockListContinuation(
    private val vm: UnlockViewModel,
    @Suppress("UNUSED_PARAMETER") version: jd.p_2<Long>?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> CommonResponse {
    /**
     * The result is cast to CommonResponse, so any other type from getUnlockList throws
     * ClassCastException.
     */
    override suspend fun invoke(): CommonResponse = loadUnlockList(vm) as CommonResponse
}
