/*
 * Checks for an app upgrade. It signs the app id, secret, server time and salt with MD5, sends the
 * request through CommonApi and returns the raw response. Any network or conversion failure
 * propagates to the caller.
 */
package app.viewmodel

import app.misc.Md5Utils
import app.network.RetrofitUtils
import com.video.common.bean.CommonResponse
import com.video.common.bean.request.CheckAppRequest
import app.api.CommonApi

class UpgradeCheck(
    private val owner: MainViewModel
) {

    suspend fun run(): CommonResponse {
        val appId = owner.getAppId()
        val appKey = owner.getAppSecret()
        val timestamp = owner.getServerTime()
        val sign = Md5Utils.md5OfObjects(appId, appKey, timestamp, owner.getSignSalt())
        val params = CheckAppRequest(appId, timestamp, sign)

        return RetrofitUtils.getInstance()
            .create(CommonApi::class.java)
            .upgrade(appId, owner.buildRequest(params))
    }
}
