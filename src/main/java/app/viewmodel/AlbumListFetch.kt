/*
 * Clears the stored album with this id, then asks the server for one page of that album through a
 * signed request and returns the raw response.
 */
package app.viewmodel

import app.api.ApiService
import app.callbacks.Md5Utils
import app.db.AlbumDao
import app.net.ApiClient
import com.video.common.bean.CommonResponse
import com.video.common.bean.request.ViewAllRequest
import kotlin.coroutines.Continuation

class AlbumListFetch(
    private val repository: AlbumDao,
    private val albumId: Int,
    private val callback: BaseViewModel,
    private val page: Int,
    completion: Continuation<*>?
) : suspend () -> CommonResponse {
    override suspend fun invoke(): CommonResponse {
        // The delete runs before the request, so the stored album is already gone even if the
        // network call later throws.
        repository.deleteById(albumId)
        val appId = callback.getAppId()
        val serverTime = callback.getServerTime()
        // The signature covers the request fields plus the secret and salt, which ViewAllRequest
        // itself leaves out.
        val sign = Md5Utils.md5Objects(
            albumId,
            page,
            appId,
            callback.getAppSecret(),
            serverTime,
            callback.getSignSalt()
        )
        val viewAllRequest = ViewAllRequest(albumId, page, appId, serverTime, sign)
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        val response = apiService.getAlbumList(
            albumId, callback.buildRequest(viewAllRequest)
        )
        return response
    }
}
