/*
 * Builds a hot search request signed over the app id, secret, server time and salt, and wraps it
 * with buildRequest. It returns fetchCtaidHots' result as Any? with no caching or decoding.
 */
package app.viewmodel

import app.api.CommonApi
import app.misc.Md5Utils
import app.network.RetrofitUtils
import com.video.common.bean.request.HotSearchRequest

class HotSearchRemoteFetcher(
    private val viewModel: SearchViewModel
) {

    suspend fun fetch(): Any? {
        val appId = viewModel.getAppId()
        val ts = viewModel.getServerTime()
        val sign = Md5Utils.md5OfObjects(appId, viewModel.getAppSecret(), ts, viewModel.getSignSalt())
        val baseRequest = HotSearchRequest(appId, ts, sign)
        val commonApi = RetrofitUtils.getInstance().create(CommonApi::class.java)
        val commonRequest = viewModel.buildRequest(baseRequest)
        return commonApi.fetchCtaidHots(appId, commonRequest)
    }
}
