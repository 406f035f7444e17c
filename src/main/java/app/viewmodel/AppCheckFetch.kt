/*
 * Builds a signed app-check request and sends it through the checkApp call of ApiService,
 * returning the server's CommonResponse. The appId, appKey, prefix and suffix come from FooTools.
 * The server time comes from BaseViewModel.
 */
package app.viewmodel

import com.orhanobut.logger.Logger
import com.video.common.bean.request.CheckAppRequest
import com.wb.jnilibrary.FooTools
import app.callbacks.Md5Utils
import app.net.ApiClient
import app.api.ApiService
import com.video.common.bean.CommonResponse
import kotlin.coroutines.Continuation

class AppCheckFetch(private val viewModel: BaseViewModel, completion: Continuation<*>?) : suspend () -> CommonResponse {
    override suspend fun invoke(): CommonResponse {
        val appId = FooTools.method03()
        val appKey = FooTools.method04()
        val serverTime = viewModel.getServerTime()
        val prefix = FooTools.method05()
        val suffix = FooTools.method06()
        // The MD5 sign covers prefix, appId, appKey, the server time as a string and suffix, in
        // that order. The same serverTime value is then placed in the request.
        val sign = Md5Utils.md5Strings(prefix, appId, appKey, serverTime.toString(), suffix)
        // 6 is the error priority
        Logger.e("appId -> $appId")
        Logger.e("appKey -> ***")
        // Only appId, server time and sign go into the request, so appKey reaches the server only
        // through the signature.
        val request = CheckAppRequest(appId, serverTime, sign)
        return ApiClient.getInstance().createService(ApiService::class.java).checkApp(request)
    }
}
