/*
 * Refreshes play data for one part of a video that is already cached. It signs and sends a version
 * update request, then decrypts and parses the reply as the detail fetch does. The result is
 * merged into the detail row read from the local database. With no cached row the result is null
 * even if the server answered. Null also covers a missing response, body or ticket, a failed
 * decryption and any exception.
 */
package app.viewmodel

import com.orhanobut.logger.Logger
import app.api.CommonApi
import app.crypto.decryptAes
import app.crypto.decryptRsa
import app.misc.Md5Utils
import app.network.RetrofitUtils
import com.video.common.bean.VideoVersionModel
import com.video.common.bean.request.VideoDetailRequest
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.BaseModel
import com.video.common.db.entity.VideoDetailModel
import h.x.t
import i.g.e.k_2

class VideoPartFetcher(
    private val viewModel: VideoDetailViewModel,
    private val videoId: Long,
    private val part: Int
) {

    suspend fun fetch(): BaseModel? {
        try {
            val appId = viewModel.getAppId()
            val ts = viewModel.getServerTime()
            val sign = Md5Utils.md5OfObjects(videoId, part, appId, viewModel.getAppSecret(), ts, viewModel.getSignSalt())
            val baseRequest = VideoDetailRequest(videoId, part, appId, ts, sign)
            val commonApi = RetrofitUtils.getInstance().create(CommonApi::class.java)
            val commonRequest = viewModel.buildRequest(baseRequest)
            val encryptedResponse = commonApi.updateCtaidVodVersion(commonRequest) ?: return null
            if (encryptedResponse.code == 444) {
                val model = VideoDetailModel()
                model.code = 444
                return model
            }
            if (encryptedResponse.getBody() == null || encryptedResponse.getTicket() == null) {
                return null
            }
            val aesKey = decryptRsa(encryptedResponse.getTicket())
            val json = decryptAes(encryptedResponse.getBody(), aesKey) ?: return null
            val raw = k_2().e<Any>(json, VideoVersionModel::class.java)
            val versionModel = t.j2(VideoVersionModel::class.java).cast(raw) ?: return null
            // Priority 6 is the error log level
            Logger.e("videoDetailBody -> $json")
            // This read has no dispatcher switch, so it runs on whatever context calls fetch.
            val local = RoomDatabaseUtils.getInstance().getNoticeDao().getVideoDetail(videoId) ?: return null
            // An errCode of -1 skips the merge: the cached row is returned unchanged and nothing
            // is saved.
            if (versionModel.getErrCode() != -1) {
                val data = versionModel.getData()
                local.play_info = viewModel.parsePlayInfo(data?.playInfo)
                local.version = versionModel.getVodVersion()
                // When data is null, eps and lockEps fall back to 0 and update_progress becomes
                // null.
                local.eps = data?.eps ?: 0
                local.update_progress = data?.update_progress
                local.lockEps = data?.lockEps ?: 0
                // The saved version is the same vod version just written to the row, and the
                // merged row is cached after it.
                viewModel.saveVideoVersion(videoId, versionModel.getVodVersion())
                viewModel.cacheVideoDetail(local)
            }
            return local
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
