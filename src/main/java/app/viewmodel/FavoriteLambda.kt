/*
 * Loads favorites from the local database and reports through one of two callbacks. It first
 * refuses to query when system proxy properties are set, then reads the download DAO on a
 * background dispatcher. It checks that the caller's scope is still active before reporting.
 */
package app.viewmodel

import android.text.TextUtils
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.FavoriteEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * 查询数据库的收藏表数据
 */
class FavoriteLambda(
    private val onError: (String) -> Unit,
    private val onSuccess: (List<FavoriteEntity>) -> Unit,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            //设置了代理时不进行查询
            val proxyHost = System.getProperty("http.proxyHost")
            val proxyPort = System.getProperty("http.proxyPort")
            // A missing port defaults to -1, so only a host together with a set port counts as a
            // proxy. A non-numeric port throws and ends in the catch.
            val port = Integer.parseInt(proxyPort ?: "-1")
            if (!TextUtils.isEmpty(proxyHost) && port != -1) {
                onError("为了网络安全，请关闭代理或VPN再使用！")
                return
            }
            val entities = withContext(Dispatchers.Default) {
                RoomDatabaseUtils.getInstance().getDownloadDao()
                    .all
            }
            // Skips both callbacks if the scope was cancelled while the query ran.
            if (!coroutineScope.isActive) return
            if (entities == null || entities.isEmpty()) {
                onError("您还没有收藏过视频！")
                return
            }
            onSuccess(entities)
        } catch (e: Exception) {
            e.printStackTrace()
            if (!coroutineScope.isActive) return
            onError("您还没有收藏过视频！")
        }
    }
}
