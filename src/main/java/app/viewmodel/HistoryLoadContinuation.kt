package app.viewmodel

import android.text.TextUtils
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.HistoryVideoEntity
import o.a_2
import eventloop.b0_2
import eventloop.v_2
import kotlinx.coroutines.isActive

internal suspend fun loadHistory(
    scope: v_2,
    showError: (String) -> Unit,
    onSuccess: (List<HistoryVideoEntity>) -> Unit
) {
    try {
        // Refuse to load while an HTTP proxy is configured
        val host: String? = System.getProperty("http.proxyHost")
        val port: String? = System.getProperty("http.proxyPort")
        // A missing port counts as -1. A non-numeric port throws and ends in the catch, which
        // reports no history.
        val portNum = Integer.parseInt(port ?: "-1")
        // The refusal needs both a non-empty host and a port.
        if (!TextUtils.isEmpty(host) && portNum != -1) {
            showError("为了网络安全，请关闭代理或VPN再使用！")
            return
        }
        val entities: List<HistoryVideoEntity>? = a_2.z(b0_2.b) { RoomDatabaseUtils.getInstance().homeDao.getAll() }
        // When scope.isActive is false, no callback runs, here or in the catch.
        if (!scope.isActive) {
            return
        }
        if (entities == null || entities.isEmpty()) {
            showError("您还没有浏览过视频！")
        } else {
            onSuccess(entities)
        }
    }catch (e: Exception){
        e.printStackTrace()
        if (!scope.isActive) {
            return
        }
        showError("您还没有浏览过视频！")
    }
}

/** loadHistory as the block that Java callers hand to launch; the completion is not used. */
class HistoryLoadContinuation(
    private val showError: (String) -> Unit,
    private val onSuccess: (List<HistoryVideoEntity>) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (v_2) -> Unit {
    override suspend fun invoke(scope: v_2) = loadHistory(scope, showError, onSuccess)
}
