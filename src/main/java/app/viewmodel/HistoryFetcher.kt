/*
 * Loads the locally stored viewing history and reports it through at most one callback: onError
 * with a message, or onSuccess with a non-empty list. A configured system HTTP proxy stops loading
 * before the database is touched. The read runs on Dispatchers.Default, and results are dropped
 * once the caller's scope is inactive.
 */
package app.viewmodel

import android.text.TextUtils
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.HistoryVideoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * 负责获取播放历史并处理异常情况。
 */
internal class HistoryFetcher(
    private val onError: (String) -> Unit,
    private val onSuccess: (List<HistoryVideoEntity>) -> Unit,
) {
    suspend fun fetch(scope: CoroutineScope) {
        try {
            // 检测到系统代理时不加载
            val proxyHost = System.getProperty("http.proxyHost")
            val proxyPort = System.getProperty("http.proxyPort")
            // A missing port becomes -1 and counts as no proxy. A non-numeric port throws and ends
            // in the catch block's message.
            val port = Integer.parseInt(proxyPort ?: "-1")
            if (!TextUtils.isEmpty(proxyHost) && port != -1) {
                onError("为了网络安全，请关闭代理或VPN再使用！")
                return
            }
            val list = withContext(Dispatchers.Default) {
                RoomDatabaseUtils.getInstance().getHomeDao().all
            }
            if (!scope.isActive) return
            if (list.isNullOrEmpty()) {
                onError("您还没有浏览过视频！")
                return
            }
            onSuccess(list)
        } catch (e: Exception) {
            e.printStackTrace()
            if (!scope.isActive) return
            onError("您还没有浏览过视频！")
        }
    }
}
