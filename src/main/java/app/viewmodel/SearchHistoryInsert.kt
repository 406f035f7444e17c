/*
 * Saves a search keyword, stamped with the current time, as a SearchKeywords row through userDao
 * on the IO dispatcher.
 */
package app.viewmodel

import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.SearchKeywords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchHistoryInsert(private val text: String?) {
    suspend fun insert() {
        // Any Exception from the insert is caught and printed, so a failed write does not reach
        // the caller.
        try {
            withContext(Dispatchers.IO) {
                val searchHistory = SearchKeywords()
                searchHistory.keywords = text
                // The stored time is in epoch milliseconds.
                searchHistory.timestamp = System.currentTimeMillis()
                RoomDatabaseUtils.getInstance().userDao.insert(searchHistory)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
