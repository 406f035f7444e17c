/*
 * Runs the startup app check. It gathers the app ID and package name from native helpers, signs
 * them with server time, calls login and returns that result.
 */
package app.viewmodel

import app.api.CommonApi
import app.misc.Md5Utils
import app.network.RetrofitUtils
import com.video.common.bean.request.CheckAppRequest
import com.wb.jnilibrary.FooTools

/**
 * 启动时校验App信息
 */
class CheckAppRequestLambda(
    private val viewModel: SplashViewModel,
) {

    suspend operator fun invoke() = run {
        val appId = FooTools.method03()
        val packageName = FooTools.method04()
        val serverTimeMillis = viewModel.getServerTime()
        //动态签名
        val sign = Md5Utils.md5OfStrings(
            FooTools.method05(),
            appId, packageName,
            serverTimeMillis.toString(),
            FooTools.method06()
        )
        // Only app ID, server time and signature are sent. The package name and the other two
        // native values are used only inside the signature.
        val checkAppRequest = CheckAppRequest(appId, serverTimeMillis, sign)
        val commonApi = RetrofitUtils.getInstance().create(CommonApi::class.java)
        val login = commonApi.login(checkAppRequest)
        login
    }

}
