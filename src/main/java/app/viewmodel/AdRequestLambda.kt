/*
 * Builds a signed ad request for the ad ID held in a shared reference and sends it through the
 * common API. The invoke call returns whatever fetchCtaidNewAd returns.
 */
package app.viewmodel

import app.api.CommonApi
import app.misc.Md5Utils
import app.network.RetrofitUtils
import com.video.common.bean.request.AdRequest
import com.wb.jnilibrary.FooTools
import kotlin.jvm.internal.Ref

/**
 * 请求广告数据
 */
class AdRequestLambda(
    private val viewModel: SplashViewModel,
    private val adIdRef: Ref.LongRef,
) {
    suspend operator fun invoke() = run {
        val appId = viewModel.getAppId()
        val appKey = viewModel.getAppSecret()
        val serverTimeMillis = viewModel.getServerTime()
        // The signature covers ad ID, app ID, app secret, server time as a string and salt in that
        // order. The same server time goes into the request body below, so both carry one
        // timestamp.
        val sign = Md5Utils.md5OfObjects(
            adIdRef.element, appId, appKey,
            serverTimeMillis.toString(),
            viewModel.getSignSalt()
        )
        val adRequest = AdRequest(
            adIdRef.element.toString(),
            FooTools.method03(), serverTimeMillis, sign
        )
        // The ad ID is passed twice: as an endpoint argument and inside the wrapped request body.
        val commonApi = RetrofitUtils.getInstance().create(CommonApi::class.java)
        commonApi.fetchCtaidNewAd(
            adIdRef.element.toString(),
            viewModel.buildRequest(adRequest)
        )
    }

}
