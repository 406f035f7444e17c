/*
 * Asks the server whether an app upgrade is available. The MD5 sign covers app id, secret, server
 * time and salt; the secret stays out of the request, which carries app id, server time and sign,
 * and the app id is also passed as a separate argument.
 */
package app.viewmodel

import app.api.ApiService
import app.callbacks.Md5Utils
import app.net.ApiClient
import com.video.common.bean.request.CheckAppRequest

internal class UpgradeCheckCoroutine(
    private val viewModel: MainViewModel) {
    suspend operator fun invoke(): Any? {
        val appId = viewModel.getAppId()
        val appSecret = viewModel.getAppSecret()
        val serverTime = viewModel.getServerTime()
        val sign = Md5Utils.md5Objects(
            appId,
            appSecret,
            serverTime,
            viewModel.getAppSalt()
        )
        return ApiClient.getInstance().createService(ApiService::class.java)
            .checkAppUpgrade(
                appId,
                viewModel.buildRequest(
                    CheckAppRequest(
                        appId,
                        serverTime,
                        sign
                    )
                )
            )
    }
}
