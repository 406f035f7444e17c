/*
 * Requests one page of videos for a category. It signs the paging parameters with the app
 * credentials and server time, wraps them in a request body, and posts it through the common API.
 * The constant 12 appears in both the signature and the request, so the two must change together.
 */
package app.viewmodel

import app.api.CommonApi
import app.misc.Md5Utils
import app.network.RetrofitUtils
import com.video.base.BaseApplication
import com.video.common.bean.CommonResponse
import com.video.common.bean.request.CategoryContentRequest

/**
 * 请求分类下视频数据
 */
class CategoryContentLambda(
    private val viewModel: CategoryViewModel,
    private val categoryId: Int,    //分类的ID
    private val typeId: Int,
    private val pageNo: Int,     //页码
    private val pageSize: Int,    //每页数量
) {
    suspend operator fun invoke(): CommonResponse {
        val appId = viewModel.getAppId()
        val serverTimeMillis = viewModel.getServerTime()
        //动态签名
        val sign = Md5Utils.md5OfObjects(
            categoryId, typeId, pageNo, pageSize,
            12, appId, viewModel.getAppSecret(),
            serverTimeMillis, viewModel.getSignSalt()
        )
        val categoryContentRequest = CategoryContentRequest(
            categoryId, typeId, pageNo, pageSize,
            12, appId, serverTimeMillis, sign,
        )
        val commonApi = RetrofitUtils.getInstance().create(CommonApi::class.java)
        // Debug builds call the genuine-albums endpoint and other builds call the Ctaid one. Both
        // receive the same category ID and wrapped body.
        val result = if (BaseApplication.isDebugBuild) {
            commonApi.fetchGenuineAlbums(categoryId, viewModel.buildRequest(categoryContentRequest))
        } else {
            commonApi.fetchCtaidAlbums(categoryId, viewModel.buildRequest(categoryContentRequest))
        }
        return result
    }
}
