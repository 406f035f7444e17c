/*
 * Stores a search keyword stamped with the current time through the user DAO on the IO dispatcher,
 * suspending until the insert finishes.
 */
package app.viewmodel

import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.SearchKeywords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertSearchHistory(private val keyword:String) {
    suspend fun run() {
        // Exceptions are printed and swallowed rather than passed to the caller.
        try {
            withContext(Dispatchers.IO) {
                val entity = SearchKeywords()
                entity.keywords = keyword
                entity.timestamp = System.currentTimeMillis()
                RoomDatabaseUtils.getInstance().getUserDao().insert(entity)
            }
        } catch (e: Exception) { e.printStackTrace() }
    }
}
