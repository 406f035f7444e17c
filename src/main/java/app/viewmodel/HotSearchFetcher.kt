/*
 * Serves hot search results from the local cache. It returns null for a remote fetch when the
 * version check reports an upgrade or the cache is empty.
 */
package app.viewmodel

import app.network.ApiCallback
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.HotSearchModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotSearchFetcher(
    private val viewModel: SearchViewModel,
    private val callback: ApiCallback<HotSearchModel>
) {

    // Serves the cached hot search list; null means it has to be loaded from the server
    suspend fun fetch(): HotSearchModel? {
        val versionResponse = viewModel.getVersion(1000400004)
        if (versionResponse.isUpgrade) {
            return null
        }
        val hotSearch = withContext(Dispatchers.IO) {
            RoomDatabaseUtils.getInstance().getChannelDao().find()
        }
        hotSearch?.let {
            callback.onSuccess(it)
        } ?: withContext(Dispatchers.IO) {
            RoomDatabaseUtils.getInstance().getChannelDao().deleteAll()
        }
        return hotSearch
    }
}
