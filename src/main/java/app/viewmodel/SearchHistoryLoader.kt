/*
 * Runs as a suspend block that, on DispatcherHolder's dispatcher, calls deleteOldest with any
 * surplus over ten stored keywords and then reads up to ten recent ones. It then reports them to
 * the callback. When NetworkUtils reports no connection, neither callback method is called, and a
 * null or empty list goes to onError with the error_net string.
 */
package app.viewmodel

import com.orhanobut.logger.Logger
import app.net.MessageCallback
import com.findtv.xmys.R
import com.video.common.db.RoomDatabaseUtils
import app.data.context.AppContextHolder
import eventloop.DispatcherHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import util.NetworkUtils
import kotlin.coroutines.Continuation

class SearchHistoryLoader(private val resultCallback: MessageCallback<in ArrayList<String>>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(DispatcherHolder.dispatcher) {
            // A null count is treated as zero, so nothing is deleted.
            var size = RoomDatabaseUtils.getInstance().getUserDao().keywordsCount ?: 0L
            if (size > 10) {
                Logger.e("删除多余条目", *arrayOf<Any?>())
                // With 13 stored keywords, num is 3 and deleteOldest receives 3.
                val num = size - 10
                RoomDatabaseUtils.getInstance().getUserDao().deleteOldest(num.toInt())
            }
            RoomDatabaseUtils.getInstance().getUserDao().getRecentKeywords(10) as ArrayList<String>?
        }
        if (!NetworkUtils.isConnected(scope)) {
            return
        }
        if (result.isNullOrEmpty()) {
            val errorStr = AppContextHolder.appContext.resources.getString(R.string.error_net)
            resultCallback.onError(errorStr)
        } else
            resultCallback.onSuccess(result)
    }
}
