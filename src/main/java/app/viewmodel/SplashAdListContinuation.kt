package app.viewmodel

import ad.AdGroupConfig
import com.video.common.bean.VersionResponse
import com.obleza.adutils.db.AdRoomUtils
import jd.p_2
import app.net.MessageCallback
import o.a_2
import eventloop.b0_2
import java.util.ArrayList

/**
 * Returns null when an upgrade is flagged, without calling the callback; otherwise the callback
 * and the caller get the same list.
 */
internal suspend fun loadSplashAdList(
    vm: SplashViewModel,
    version: p_2,
    callback: MessageCallback<List<AdGroupConfig>>
): List<AdGroupConfig>? {
    val info: VersionResponse = vm.getVersion(1000400010)
    version.b = info.apiVersion
    if (info.isUpgrade) return null

    val adListData: List<AdGroupConfig>? = a_2.z(b0_2.c) { AdRoomUtils.getInstance().adDao.getAdList() }

    // A null or empty cache becomes a fresh empty list, so this path never returns null.
    val adList: List<AdGroupConfig> = if (adListData == null || adListData.isEmpty()) ArrayList() else adListData
    callback.onSuccess(adList)
    return adList
}
