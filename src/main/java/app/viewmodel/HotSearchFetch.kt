/*
 * Looks up a stored hot search model after a version check, hands a found model to the callback
 * and returns it, and otherwise returns null.
 */
package app.viewmodel

import app.net.MessageCallback
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.HotSearchModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class HotSearchFetch(
    private val viewModel: SearchViewModel,
    private val callback: MessageCallback<HotSearchModel>,
    completion: Continuation<*>?
) : suspend () -> HotSearchModel? {
    override suspend fun invoke(): HotSearchModel? {
        val versionResponse = viewModel.getVersion(1000400004)
        // When the check reports an upgrade, neither the database nor the callback is touched and
        // null is returned.
        if (versionResponse.isUpgrade) {
            return null
        }
        var model = withContext(Dispatchers.IO) {
            return@withContext RoomDatabaseUtils.getInstance().channelDao.find()
        }
        // With no stored row, channelDao is cleared on the IO dispatcher.
        if (model == null) {
            withContext(Dispatchers.IO) {
                RoomDatabaseUtils.getInstance().channelDao.deleteAll()
            }
        } else {
            callback.onSuccess(model)
        }
        return model
    }
}
