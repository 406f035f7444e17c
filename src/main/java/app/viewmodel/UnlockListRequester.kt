/*
 * Builds a signed unlock request whose id is read from the shared LongRef, and returns the raw
 * ctaid-nav response. The signature is an MD5 over the id, app id, app secret, server time and
 * salt, in that order.
 */
package app.viewmodel

import app.api.CommonApi
import app.misc.Md5Utils
import app.network.RetrofitUtils
import com.video.common.bean.request.UnlockRequest
import kotlin.jvm.internal.Ref

/**
 * 调用远程接口获取卡密导航列表。
 */
internal class UnlockListRequester(
    private val viewModel: UnlockViewModel,
    private val ref: Ref.LongRef,
) {
    suspend fun request(): Any? {
        val appId = viewModel.getAppId()
        val timeNow = viewModel.getServerTime()
        val sign = Md5Utils.md5OfObjects(
            ref.element, appId, viewModel.getAppSecret(),
            timeNow, viewModel.getSignSalt()
        )
        // The signature uses the Long value, but toInt keeps only the low 32 bits. Sent and signed
        // ids are equal only while the value fits in an Int.
        val request = UnlockRequest(
            ref.element.toInt(), appId, timeNow, sign
        )
        val api = RetrofitUtils.getInstance().create(CommonApi::class.java)
        return api.unlockCtaidNav(
            viewModel.buildRequest(request)
        )
    }
}
