/*
 * Builds a signed home navigation request from the app credentials, server time and stored home
 * record, sends it through CommonApi and returns the response.
 */
package app.viewmodel

import app.api.CommonApi
import app.misc.Md5Utils
import app.network.RetrofitUtils
import com.video.common.bean.request.HomeRequest
import com.video.common.db.RoomDatabaseUtils

/**
 * Suspend body of the home navigation request in MainViewModel.doHttpNav.
 */
internal suspend fun MainViewModel.httpNavCoroutine(): Any {
    val app_id = getAppId()
    val app_key = getAppSecret()
    val timestamp = getServerTime()
    val homeModel = RoomDatabaseUtils.getInstance().homeDao().get()
    // Uses "common" when no home record is stored or its aoe is null.
    val bianma = homeModel?.aoe ?: "common"
    // The secret and salt are hashed but not sent; the leading 1 matches the HomeRequest
    // arguments.
    val sign = Md5Utils.md5OfObjects(
        1, bianma, app_id, app_key, timestamp,
        getSignSalt()
    )
    val homeRequest = HomeRequest(1, bianma, app_id, timestamp, sign)
    val api = RetrofitUtils.getInstance().create(CommonApi::class.java)
    return api.fetchCtaidGenres(buildRequest(homeRequest))
}
