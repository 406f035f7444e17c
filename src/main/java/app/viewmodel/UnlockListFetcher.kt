/*
 * Builds a signed unlock request with the id fixed at 0 and returns the raw genuine-nav response.
 * The MD5 signature covers the id, app id, app secret, server time and salt in that order.
 */
package app.viewmodel

import app.api.CommonApi
import app.misc.Md5Utils
import app.network.RetrofitUtils
import com.video.common.bean.request.UnlockRequest

/**
 * 请求卡密导航列表并返回响应。
 */
internal class UnlockListFetcher(private val viewModel: UnlockViewModel) {
    suspend fun fetch(): Any? {
        val id = 0
        val appId = viewModel.getAppId()
        val timeNow = viewModel.getServerTime()
        val sign = Md5Utils.md5OfObjects(
            id, appId, viewModel.getAppSecret(),
            timeNow, viewModel.getSignSalt()
        )
        // The same timeNow goes into both the signature and the request, so they match.
        val request = UnlockRequest(id, appId, timeNow, sign)
        val api = RetrofitUtils.getInstance().create(CommonApi::class.java)
        return api.unlockGenuineNav(
            viewModel.buildRequest(request)
        )
    }
}
