/*
 * Deletes all rows through the user DAO on Dispatchers.IO, printing and swallowing any exception;
 * nothing is deleted when the DAO is null.
 */
package app.viewmodel

import com.video.common.db.RoomDatabaseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearSearchHistoryCoroutine {
    suspend operator fun invoke() {
        try {
            withContext(
                Dispatchers.IO) {
                RoomDatabaseUtils.getInstance().userDao?.deleteAll()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
