package app.viewmodel

import app.api.ApiService
import com.video.common.bean.request.UnlockRequest
import app.net.ApiClient
import app.callbacks.Md5Utils

internal suspend fun loadUnlockList(
    vm: UnlockViewModel
): Any {
    val packageId = vm.packageId
    val uptime = vm.serverTime
    // The signature takes a fixed 0 and the numeric uptime, while the splash request passes uptime
    // as text.
    val sign = Md5Utils.md5Objects(0, packageId, vm.env, uptime, vm.signSalt)
    val body = UnlockRequest(0, packageId, uptime, sign)
    return ApiClient.getInstance().createService(ApiService::class.java)
        .getUnlockList(vm.buildRequest(body))
}
