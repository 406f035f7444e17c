/*
 * Fetches version info for a fixed id and copies its apiVersion into the shared LongRef. It
 * returns null at once if an upgrade is flagged. Otherwise it reads the cached model on IO, passes
 * it to the callback and returns it.
 */
package app.viewmodel

import app.network.ApiCallback
import com.video.common.bean.VersionResponse
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.UnlockMoreModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UnlockMoreFetcher(
    private val viewModel: UnlockViewModel,
    private val ref: Ref.LongRef,
    private val callback: ApiCallback<UnlockMoreModel>,
) {
    suspend fun fetch(): UnlockMoreModel? {
        val more = 1000400005
        viewModel.getVersion(more).let { result ->
            result as VersionResponse
            // The ref is written before the upgrade check, so holders of the ref see the new value
            // even when null is returned.
            ref.element = result.apiVersion
            val dao = RoomDatabaseUtils.getInstance().getProgressDao()
            // 检测版本信息
            if (result.isUpgrade) {
                return null
            }
            val model = withContext(Dispatchers.IO) { dao.unlockMore }
            model?.let {
                callback.onSuccess(it)
            } ?: dao.deleteAll()
            return model
        }
    }
}
