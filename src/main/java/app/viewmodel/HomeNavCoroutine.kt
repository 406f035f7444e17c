/*
 * Requests the home navigation data. The channel string comes from the stored home model's aoe, or
 * "common" when no model or value is stored; the same constant 1 and string go into both the
 * request and the MD5 sign, with app id, secret, server time and salt.
 */
package app.viewmodel

import app.api.ApiService
import app.callbacks.Md5Utils
import app.net.ApiClient
import com.video.common.bean.request.HomeRequest
import com.video.common.db.RoomDatabaseUtils

internal class HomeNavCoroutine(
    private val viewModel: MainViewModel) {
    suspend operator fun invoke(): Any {
        val appId = viewModel.getAppId()
        val appSecret = viewModel.getAppSecret()
        val serverTime = viewModel.getServerTime()
        // This database read runs on the caller's dispatcher, since no context switch is made
        // here.
        val model = RoomDatabaseUtils.getInstance().playRecordDao.getHomeModel()
        val str = model?.aoe ?: "common"
        return ApiClient.getInstance()
            .createService(ApiService::class.java)
            .getHomeNav(
                viewModel.buildRequest(
                    HomeRequest(
                        1,
                        str,
                        appId,
                        serverTime,
                        Md5Utils.md5Objects(
                            1,
                            str,
                            appId,
                            appSecret,
                            serverTime,
                            viewModel.getAppSalt()
                        )
                    )
                )
            )
    }
}
