/*
 * Fetches version info for a fixed id and stores it in the repository, then reads the cached home
 * entry and its genres. A missing entry, an empty genre list or any exception sends the localized
 * network-error text to onError. Otherwise onResult gets false, the limit row's news value, a null
 * bean and the home entry. After a failure, the callback is skipped if the scope is no longer
 * active.
 */
package app.viewmodel

import app.CommonContextUtils
import com.findtv.xmys.R
import com.video.common.bean.UpdategradeBean
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.HomeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * 负责加载首页分类与版本信息。
 */
internal class HomeDataLoader(
    private val repository: MainViewModel,
    private val onError: (String) -> Unit,
    private val onResult: (Boolean, Int, UpdategradeBean?, HomeModel?) -> Unit,
) {
    suspend fun load(scope: CoroutineScope) {
        try {
            val versionId = 1000400002
            // The version fetch comes first, so if it throws, the catch block reports the error
            // and no database read happens.
            val response = repository.getVersionById(versionId)
            repository.setLatestVersion(response)
            val dao = RoomDatabaseUtils.getInstance().homeDao()
            val item = withContext(Dispatchers.IO) { dao.get() }
            val list = item?.getGenres()
            // 分类数据为空提示错误
            val bool = list.isNullOrEmpty()
            if (bool) {
                if (!scope.isActive) return
                val result = CommonContextUtils.getString(R.string.error_net)
                onError(result)
                return
            }
            val limitDao = RoomDatabaseUtils.getInstance().limitDao()
            val model = limitDao.get()
            // Falls back to -1 when there is no limit row or its news value is null.
            val exp = model?.news ?: -1
            onResult(false, exp, null, item)
        } catch (e: Exception) {
            e.printStackTrace()
            if (!scope.isActive) return
            val result = CommonContextUtils.getString(R.string.error_net)
            onError(result)
        }
    }
}
