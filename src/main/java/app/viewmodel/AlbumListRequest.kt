/*
 * Drops the cached row for the album, then builds a signed view-all request for one page and
 * returns the server response from a suspending call.
 */
package app.viewmodel

import com.video.common.bean.CommonResponse
import com.video.common.bean.request.ViewAllRequest
import app.data.dao.AlbumDao
import app.api.CommonApi
import app.network.RetrofitUtils
import app.misc.Md5Utils

class AlbumListRequest(private val repository:AlbumDao, private val albumId:Int, private val viewModel:ViewGuard, private val page:Int) {
    suspend fun run(): CommonResponse {
        repository.deleteById(albumId)   // 删除本地缓存，不管有没有都删除
        val appId = viewModel.getAppId()
        val time = viewModel.getServerTime()
        // The secret and salt go into the hash but are not sent in the request body.
        val sign = Md5Utils.md5OfObjects(albumId,page,appId,viewModel.getAppSecret(),time,viewModel.getSignSalt())
        val data = ViewAllRequest(albumId,page,appId,time,sign)
        return RetrofitUtils.getInstance().create(CommonApi::class.java).fetchCtaidViewAll(albumId,viewModel.buildRequest(data))
    }
}
