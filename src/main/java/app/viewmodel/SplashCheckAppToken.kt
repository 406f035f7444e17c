/*
 * Reuses the stored token when the saved tokenCreateTime lies ahead of the current time. In that
 * case it sets the token globally and passes it to the callback. It returns that token, or null
 * when nothing is reused.
 */
package app.viewmodel

import com.orhanobut.logger.Logger
import android.text.TextUtils
import app.misc.SPUtil
import app.network.ApiCallback
import com.video.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 检查当前SPUtil中保存的token是否可用
 */
class SplashCheckAppToken(
    private val callback: ApiCallback<String>,
) {
    suspend operator fun invoke(): String? {
        val token = withContext(Dispatchers.Default) {
            var token: String? = null
            val spUtil = SPUtil.getInstance()
            val tokenCreateTime = spUtil.tokenCreateTime
            val nowTime = System.currentTimeMillis()
            // tokenCreateTime is treated as a point ahead of now, so a value of 0 or any past time
            // leaves the token null.
            if (nowTime < tokenCreateTime) {
                //可能不需要更新token
                Logger.e("可能不需要更新token...")
                token = SPUtil.getInstance().token
            }
            token
        }
        // A null or empty token skips both the global assignment and the callback, but is still
        // returned.
        if (!TextUtils.isEmpty(token)) {
            BaseApplication.token = token
            callback.onSuccess(token!!)
        }
        return token
    }

}
