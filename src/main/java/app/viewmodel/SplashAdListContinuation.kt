/*
 * Gets version info, stores its apiVersion in the shared ObjectRef that requestSplashAd later
 * reads, and, unless an upgrade is flagged, passes the cached ad groups to the callback and
 * returns them. SplashAdListContinuation only wraps loadSplashAdList as a suspend lambda.
 */
package app.viewmodel

import app.ad.model.AdGroup as AdGroupConfig
import com.video.common.bean.VersionResponse
import com.obleza.adutils.db.AdRoomUtils
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.ObjectRef as p_2
import app.net.MessageCallback
import o.a_2
import eventloop.b0_2
import java.util.ArrayList

/**
 * The splash's first step as its suspend-lambda class: the cached ad list (see loadSplashAdList).
 */
class SplashAdListContinuation(
    private val vm: BaseViewModel,
    private val version: p_2<Long>,
    private val callback: MessageCallback<List<AdGroupConfig>>,
    completion: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = loadSplashAdList(vm, version, callback)
}

internal suspend fun loadSplashAdList(
    vm: BaseViewModel,
    version: p_2<Long>,
    callback: MessageCallback<List<AdGroupConfig>>
): List<AdGroupConfig>? {
    val info: VersionResponse = vm.getVersion(1000400010)
    version.element = info.apiVersion
    // An upgrade returns null before the callback runs, but version.element has already been set.
    if (info.isUpgrade) return null

    val adListData: List<AdGroupConfig>? = a_2.z(b0_2.c) { AdRoomUtils.getInstance().adDao.all }

    // A null or empty cache becomes a new empty list, so the callback never gets null.
    val adList: List<AdGroupConfig> = if (adListData == null || adListData.isEmpty()) ArrayList() else adListData
    callback.onSuccess(adList)
    return adList
}
