/*
 * Fetches the unlock list for the id held in block. block.element is read each time invoke runs,
 * so a caller can change it between calls; the sign covers it as a Long with app id, secret,
 * server time and salt, while the request carries it converted to Int.
 */
package app.viewmodel

import app.api.ApiService
import app.callbacks.Md5Utils
import app.net.ApiClient
import com.video.common.bean.request.UnlockRequest
import kotlin.jvm.internal.Ref

internal class UnlockListCoroutine(
    private val viewModel: UnlockViewModel,
    private val block: Ref.LongRef) : suspend () -> Any {
    override suspend operator fun invoke(): Any {
        val appId = viewModel.getAppId()
        val serverTime = viewModel.getServerTime()
        val sign = Md5Utils.md5Objects(
            block.element,
            appId,
            viewModel.getAppSecret(),
            serverTime,
            viewModel.getAppSalt()
        )
        return ApiClient.getInstance()
            .createService(ApiService::class.java)
            .getUnlockList(
                viewModel.buildRequest(
                    UnlockRequest(
                        block.element.toInt(),
                        appId,
                        serverTime,
                        sign
                    )
                )
            )
    }
}
