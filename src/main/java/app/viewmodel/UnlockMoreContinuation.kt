/*
 * Loads the cached unlock-more record after a version check, storing apiVersion in the caller's
 * holder first. When an upgrade is flagged it returns null with no callback. A found record goes
 * to the callback, and a missing one makes it call deleteAll on the dao instead.
 */
package app.viewmodel

import com.video.common.bean.VersionResponse
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.UnlockMoreModel
import app.db.UnlockMoreDao
import jd.p_2
import app.net.MessageCallback
import o.a_2
import eventloop.b0_2

internal suspend fun loadUnlockMore(
    vm: UnlockViewModel,
    version: p_2<Long>,
    callback: MessageCallback<UnlockMoreModel>
): UnlockMoreModel? {
    val info: VersionResponse = vm.getVersion(1000400005)
    version.element = info.apiVersion
    val roomUtils: UnlockMoreDao = RoomDatabaseUtils.getInstance().progressDao
    if (info.isUpgrade) {
        return null
    }

    val unlockMoreData: UnlockMoreModel? = a_2.z(b0_2.c) { roomUtils.unlockMore }

    if (unlockMoreData != null) {
        callback.onSuccess(unlockMoreData)
    } else {
        // Nothing reaches the callback on this path, so the caller sees only the null return.
        roomUtils.deleteAll()
    }
    return unlockMoreData
}

/** loadUnlockMore as the first step that Java callers hand to the request; the completion is not used. */
class UnlockMoreContinuation(
    private val vm: UnlockViewModel,
    private val version: p_2<Long>,
    private val callback: MessageCallback<UnlockMoreModel>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = loadUnlockMore(vm, version, callback)
}
