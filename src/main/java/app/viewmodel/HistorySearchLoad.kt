/*
 * Loads the ten most recent search keywords on the IO dispatcher and passes them to the callback.
 * Before reading, it asks the DAO to delete the oldest entries beyond ten. Nothing is reported if
 * the caller's scope was cancelled meanwhile.
 */
package app.viewmodel

import app.data.context.AppContextHolder
import app.network.ApiCallback
import com.findtv.xmys.R
import com.orhanobut.logger.Logger
import com.video.common.db.RoomDatabaseUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class HistorySearchLoad(
    private val callback: ApiCallback<ArrayList<String>>
) {

    suspend fun run(scope: CoroutineScope) {
        val arrayList: ArrayList<String>? = withContext(Dispatchers.IO) {
            val historyDao = RoomDatabaseUtils.getInstance().getUserDao()
            val historyCount = historyDao.keywordsCount ?: 0L
            // With 13 stored keywords, this deletes the oldest 3.
            if (historyCount > 10) {
                Logger.e("删除多余条目")
                historyDao.deleteOldest((historyCount - 10).toInt())
            }
            historyDao.getRecentKeywords(10) as ArrayList<String>?
        }
        if (!scope.isActive) {
            return
        }
        // An empty history goes to onError with the network-error string, not onSuccess with an
        // empty list.
        if (arrayList.isNullOrEmpty()) {
            callback.onError(AppContextHolder.appContext.resources.getString(R.string.error_net))
        } else {
            callback.onSuccess(arrayList)
        }
    }
}
