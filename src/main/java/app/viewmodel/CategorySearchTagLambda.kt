/*
 * Fetches the tag data of one category. It signs the category ID with app ID, secret, server time
 * and salt, then sends a wrapped request through the common API.
 */
package app.viewmodel

import app.api.CommonApi
import app.misc.Md5Utils
import app.network.RetrofitUtils
import com.video.common.bean.request.CategoryTagRequest

/**
 * 获取分类的标签数据
 */
class CategorySearchTagLambda(
    private val viewModel: CategoryViewModel,
    private val categoryId: Int,    //分类的ID
) {
    suspend operator fun invoke() = run {
        val appId = viewModel.getAppId()
        val serverTimeMillis = viewModel.getServerTime()
        //动态签名
        val sign = Md5Utils.md5OfObjects(
            categoryId,
            appId, viewModel.getAppSecret(),
            serverTimeMillis, viewModel.getSignSalt()
        )
        // The request carries the ID, app ID and timestamp but not the secret or salt, which enter
        // only the signature.
        val categoryTagRequest =
            CategoryTagRequest(categoryId, appId, serverTimeMillis, sign)
        val commonApi = RetrofitUtils.getInstance().create(CommonApi::class.java)
        commonApi.fetchCtaidCategory(categoryId, viewModel.buildRequest(categoryTagRequest))
    }
}
