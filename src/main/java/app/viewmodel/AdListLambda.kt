/*
 * Reads version info, stores its API version in the shared reference and stops with null on
 * upgrade; otherwise loads cached ad groups from the Room database on the IO dispatcher.
 */
package app.viewmodel

import app.ad.model.AdGroup
import app.network.ApiCallback
import com.obleza.adutils.db.AdRoomUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdListLambda(
    private val viewModel: SplashViewModel,
    private val apiVersionRef: Ref.LongRef,
    private val callback: ApiCallback<List<AdGroup>>,
) {

    suspend operator fun invoke(): List<AdGroup>? {
        val version = viewModel.getVersion(1000400010)
        apiVersionRef.element = version.apiVersion
        if (version.isUpgrade) return null
        //没有升级的话，读取缓存的广告数据
        var adList =
            withContext(Dispatchers.IO) { AdRoomUtils.getInstance().adDao.all }
        // A null or empty cache becomes an empty list, so the callback and caller get a non-null
        // list on this path.
        if (adList == null || adList.isEmpty()) {
            adList = java.util.ArrayList()
        }
        callback.onSuccess(adList)
        return adList
    }

}
