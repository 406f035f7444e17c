/*
 * Keeps one video's detail model and playback state for a detail screen, loads details from the
 * server with local caches, decides episode locks and starts reward ads. fetchVideoDetail drives
 * the load. It reads the version stored for the video and calls getDetail when none is known, or
 * getDetailPlus otherwise. Both store a successful result in the detail cache and the version
 * table, so a later fetch of the same video takes the versioned path. detailModel is set only by a
 * successful release-build fetch, and getCurrentPlayInfo and isCurrentEpisodeLocked read it
 * together with selectedEpisodeIndex and currentEpisode. reset clears this state and also runs
 * when the ViewModel is cleared.
 */
package app.viewmodel

import ad.callback.AdCallback as BaseAdCallback
import adconfig.AdHelper
import pb.BaseSplashAd as AdLoader
import ads.slot.FallbackAdCallback
import ads.slot.FallbackAdRouter
import android.app.Activity
import android.text.TextUtils
import android.util.SparseBooleanArray
import androidx.lifecycle.viewModelScope
import app.analysis.AnalysisManager
import app.net.ApiClient
import app.net.MessageCallback
import app.data.context.AppContextHolder
import com.findtv.xmys.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.video.base.BaseApplication
import com.video.base.CryptoUtils
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.BaseModel
import com.video.common.db.entity.PlayInfoResponse
import com.video.common.db.entity.VideoDetailModel
import com.video.common.db.entity.VideoVersionEntity
import com.obleza.adutils.db.AdRoomUtils
import com.wb.jnilibrary.FooTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.orhanobut.logger.Logger

class VideoDetailViewModel : BaseViewModel() {

    // 视频详情核心数据
    @JvmField
    var detailModel: VideoDetailModel? = null

    // 播放状态
    @JvmField var selectedEpisodeIndex = 0        // 当前选中的分组索引
    @JvmField var currentEpisode = 0              // 当前集数(从0开始)
    var playPosition = 0L
    var isProxyChecked = false
    var lastTimestamp = 0L      // 开始播放的时间，准备完成后上报加载耗时
    /**
     * Sent with each getDetailList request and replaced by the answer's version parsed as a Long,
     * or by 0 when that version is missing or not numeric.
     */
    private var cachedTimestamp = 0L

    // 已解锁的集数集合
    @get:JvmName("unlockedEpisodesLazy")
    private val unlockedEpisodes by lazy { SparseBooleanArray() }

    /**
     * With two groups and index 3, the index is first reset to 0 and group 0 is returned, so this
     * getter can change selectedEpisodeIndex.
     */
    fun getCurrentPlayInfo(): PlayInfoResponse? {
        val playInfoList = detailModel?.play_info
        if (playInfoList.isNullOrEmpty()) return null

        if (playInfoList.size <= selectedEpisodeIndex) {
            selectedEpisodeIndex = 0
        }
        return playInfoList[selectedEpisodeIndex]
    }

    fun getLockEps(): Int = detailModel?.lockEps ?: 0

    /**
     * Callers share this one lazily created array, so entries they put in it are exactly what
     * isCurrentEpisodeLocked reads.
     */
    fun getUnlockedEpisodes(): SparseBooleanArray = unlockedEpisodes

    fun fetchVideoDetail(videoId: Long, callback: MessageCallback<VideoDetailModel>) {
        viewModelScope.launch {
            try {
                // 代理检测
                val host = System.getProperty("http.proxyHost")
                // A port that is not a number throws here and ends in the outer catch as the
                // network error. A proxy counts only when both host and port are set, and every
                // callback below is skipped once viewModelScope is cancelled.
                val port = System.getProperty("http.proxyPort")?.toInt() ?: -1
                if (!host.isNullOrEmpty() && port != -1) {
                    if (isActive) callback.onError(AppContextHolder.appContext.resources.getString(R.string.error_not_user_proxy))
                    return@launch
                }

                // Debug builds always take the plain call and turn its failure into null. Release
                // builds pick the call by the stored version.
                val fetchedModel: VideoDetailModel? = if (BaseApplication.isDebug) {
                    val realModel = withContext(Dispatchers.IO) {
                        try {
                            getDetail(videoId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    realModel
                } else {
                    val detailVersion = withContext(Dispatchers.IO) {
                        getVideoVersion(videoId) ?: "0"
                    }
                    // 网络请求
                    val remoteModel = when (detailVersion) {
                        "0" -> withContext(Dispatchers.IO) {
                            getDetail(videoId)
                        }

                        else -> {
                            withContext(Dispatchers.IO) {
                                // A stored version that is not an integer falls back to 1. For
                                // example, a stored "2" asks getDetailPlus for version 2, which
                                // takes the 120 file.
                                getDetailPlus(videoId, detailVersion.toIntOrNull() ?: 1)
                            }
                        }
                    }
                    remoteModel
                }

                // 服务端返回444是需要刷新token
                if (fetchedModel?.code == 444) {
                    Logger.e("身份验证超时 -> 刷新token")
                    if (getToken().isNullOrEmpty()) {
                        if (isActive) callback.onError(AppContextHolder.appContext.resources.getString(R.string.error_net))
                    } else {
                        // With a token present, the whole fetch restarts as a new coroutine,
                        // version lookup included, and this one ends.
                        fetchVideoDetail(videoId, callback)
                    }
                    return@launch
                }

                // 验证有效性
                if (fetchedModel == null) {
                    if (isActive) callback.onError(AppContextHolder.appContext.resources.getString(R.string.error_net))
                    return@launch
                }

                // 调试模式下直接回调，不校验播放信息也不保存
                if (BaseApplication.isDebug) {
                    if (isActive) callback.onSuccess(fetchedModel)
                    return@launch
                }

                if (fetchedModel.play_info.isNullOrEmpty()) {
                    // An answer with no play-info groups reports the fixed code "1001" rather than
                    // a localized message.
                    if (isActive) callback.onError("1001")
                    return@launch
                }

                // 回调
                if (isActive) {
                    // A cancelled load never reaches this point, so the previous model stays in
                    // place.
                    detailModel = fetchedModel  // 获取完成后保存
                    callback.onSuccess(fetchedModel)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (isActive) callback.onError(AppContextHolder.appContext.resources.getString(R.string.error_net))
            }
        }
    }

    /**
     * A missing row, an empty version or any database error gives "0", which fetchVideoDetail
     * treats as no known version.
     */
    private suspend fun getVideoVersion(videoId: Long): String? {
        try {
            val localData = withContext(Dispatchers.IO) {
                val db = RoomDatabaseUtils.getInstance()
                db.getSearchDao().getByVideoId(videoId)
            }
            return if (localData?.version.isNullOrEmpty()) "0" else localData!!.version
        } catch (e: Exception) {
            e.printStackTrace()
            return "0"
        }
    }

    // 初级版数据
    private suspend fun getDetail(videoId: Long): VideoDetailModel? {
        try {
            val service = RetrofitClient.getNetworkApi()
            var model: RetrofitClient.DetailListResponse? = null
            try {
                model = service.getDetailList(videoId, cachedTimestamp)
                cachedTimestamp = model?.data?.version?.toLongOrNull() ?: 0L
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // No answer or no data returns null before anything is stored. A null version is saved
            // as "0", so the next fetch of this video takes the plain call again.
            val data = model?.data ?: return null

            // 缓存
            cacheVideoDetail(data)
            // 查询是否存在 不存在再加入版本数据库
            saveVideoVersion(videoId, data.version?.toString())
            return data
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // 进阶版-多文件
    private suspend fun getDetailPlus(videoId: Long, version: Int): VideoDetailModel? {
        // getPlay returns the model with two byte fields, each the path of one encrypted play-info
        // file. Both files are fetched in turn on IO whatever the version. Any exception from the
        // calls, the decryption or the JSON parse makes the method return null.
        try {
            val service = RetrofitClient.getNetworkApi()
            val newModel: VideoDetailModel = service.getPlay(videoId, version)

            val dataUrl = randomCdnUrl(needVider = true)
            var response60: ArrayList<PlayInfoResponse>? = null
            var response120: ArrayList<PlayInfoResponse>? = null

            // 120
            withContext(Dispatchers.IO) {
                val bytes = newModel.bb120
                var fileData: String? = null
                if (bytes != null) {
                    // The bytes are decoded with the platform default charset, which is UTF-8 on
                    // Android, and appended to the base address. With no bytes, fileData stays
                    // null and the request is skipped.
                    fileData = dataUrl + String(bytes)
                }
                if (TextUtils.isEmpty(fileData)) return@withContext
                val response = service.getPlayUrl(fileData)
                response120 = decryptPlayInfo(response.body?.string())
            }

            // 60
            withContext(Dispatchers.IO) {
                val bytes = newModel.bb60
                var fileData: String? = null
                if (bytes != null) {
                    fileData = dataUrl + String(bytes)
                }
                if (TextUtils.isEmpty(fileData)) return@withContext
                val response = service.getPlayUrl(fileData)
                response60 = decryptPlayInfo(response.body?.string())
            }

            // 返回对应model
            when (version) {
                // Version 1 takes the 60 list, and versions 2 and 3 take the 120 list. Any other
                // version, or a list that came back null, keeps the play_info from getPlay.
                1 -> response60?.let { newModel.play_info = it }
                2, 3 -> response120?.let { newModel.play_info = it }

                else -> {}
            }

            // 缓存
            cacheVideoDetail(newModel)
            // 查询是否存在 不存在再加入版本数据库
            saveVideoVersion(videoId, newModel.version?.toString())
            return newModel
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The play-info list that a detail or version answer carries as a JSON array string; null or
     * empty text gives null.
     */
    fun parsePlayInfo(playInfo: String?): ArrayList<PlayInfoResponse>? =
        if (playInfo.isNullOrEmpty()) null else Gson().fromJson(playInfo, PlayInfoListTypeToken().type)

    /**
     * Base address of the play-info files. No CDN list stands in this tree, so the files are
     * fetched from the content server, whichever kind is asked for.
     */
    private fun randomCdnUrl(needVider: Boolean): String = ApiClient.baseUrl()

    // 解密播放信息文件内容
    private fun decryptPlayInfo(content: String?): ArrayList<PlayInfoResponse>? {
        // Empty content or a failed decryption gives null. Text that Gson cannot parse throws out
        // of here, and getDetailPlus then returns null.
        var list: ArrayList<PlayInfoResponse>? = null
        if (!TextUtils.isEmpty(content)) {
            val json = try {
                CryptoUtils.decryptAes(content!!, FooTools.method07())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (!TextUtils.isEmpty(json)) {
                val listType = object : TypeToken<ArrayList<PlayInfoResponse>>() {}.type
                list = Gson().fromJson<Any>(json, listType) as ArrayList<PlayInfoResponse>
            }
        }
        return list
    }

    /**
     * True for every category except 1 and 3, and also when no detail is loaded, because both
     * comparisons are then false.
     */
    val isOtherCategory: Boolean
        get() = !(detailModel?.category == 3 || detailModel?.category == 1)

    fun isCurrentEpisodeLocked(): Boolean {
        // Nothing counts as locked before isProxyChecked is set or while there are no play-info
        // groups.
        if (detailModel?.play_info.isNullOrEmpty() || !isProxyChecked) return false

        val lockEps = detailModel?.lockEps ?: 0
        // 短剧类解锁逻辑
        return if (detailModel?.let { it.category == 3 } == true) {
            // Category 3 checks only episodes below lockEps. With lockEps 5, episode 2 is looked
            // up and episode 7 is free.
            if (lockEps <= 0) return false
            if (currentEpisode >= lockEps) return false
            // An episode with no entry in the array counts as locked, because the default passed
            // to get is true.
            getUnlockedEpisodes().get(currentEpisode, true)
        } else {
            // 片尾锁逻辑
            if (lockEps <= 0) return false
            // Unlike getCurrentPlayInfo, this indexes without clamping, so selectedEpisodeIndex
            // must be in range. With 20 episodes and lockEps 3, episodes 17 to 19 leave 3 or fewer
            // and are looked up, while episode 16 leaves 4 and is free.
            val totalEps = detailModel?.play_info!![selectedEpisodeIndex]?.episodes?.size ?: 0
            // 仅最后 lockEps 集需要判断是否已解锁
            return if (totalEps - currentEpisode <= lockEps) getUnlockedEpisodes().get(currentEpisode, true) else false
        }
    }

    /**
     * The download screen's and the episode unlock's form: a loaded ad reaches [onLoaded], a load
     * or show failure [onFailed], the end of the ad [onComplete]. [adType] 0 is slot 1100000005,
     * 1 is slot 1100000003.
     */
    fun loadAd(activity: Activity, adType: Int, onLoaded: () -> Unit, onFailed: () -> Unit, onComplete: () -> Unit) =
        showRewardAd(activity, adType, onFailed, onFailed, onComplete, onLoaded)

    /**
     * Tries the first ad configured for the slot chosen by adType. An unknown adType, a missing ad
     * group or ad, or no loader from AdHelper each hand the request to FallbackAdRouter with the
     * same callback.
     */
    @JvmOverloads
    fun showRewardAd(
        activity: Activity,
        adType: Int,
        onFailed: () -> Unit,
        onError: () -> Unit,
        onFinished: () -> Unit,
        onLoaded: () -> Unit = {}
    ) {
        val adCallback: AdCallback = AdCallback(
            onFailed = onFailed,
            onError = onError,
            onFinished = onFinished,
            onLoaded = onLoaded,
        )

        FallbackAdRouter.fallbackFailed = false

        val slotId: Long = when (adType) {
            1 -> 1100000003L
            0 -> 1100000005L
            else -> -1L
        }
        if (slotId <= 0) {
            FallbackAdRouter.INSTANCE.loadSlotAd(activity, adType, adCallback)
            return
        }

        // The ad database is queried on the calling thread.
        val adGroup = AdRoomUtils.getInstance().adDao().getById(slotId)
        val adInfo = adGroup?.ads?.firstOrNull()
        if (adInfo == null) {
            FallbackAdRouter.INSTANCE.loadSlotAd(activity, adType, adCallback)
            return
        }

        // 广告sdk集成
        val adLoader: AdLoader? = AdHelper.create(adInfo)
        // The loader is stored even when null, so one kept from an earlier request is replaced.
        FallbackAdRouter.preloadedLoader = adLoader
        if (adLoader == null) {
            FallbackAdRouter.INSTANCE.loadSlotAd(activity, adType, adCallback)
            return
        }

        // 广告请求
        adLoader.loadAd(
            activity, adInfo,
            FallbackAdCallback(
                activity,
                slotId, adCallback, adType
            )
        )
    }

    /**
     * Closing maps to onFinished and a show error to onError. A load error maps to onFailed after
     * the base handling, a load to onLoaded.
     */
    private class AdCallback(
        private val onFailed: () -> Unit,
        private val onError: () -> Unit,
        private val onFinished: () -> Unit,
        private val onLoaded: () -> Unit,
    ) : BaseAdCallback() {
        override fun onComplete() {
            onFinished()
        }

        /**
         * The base class handles the load before onLoaded runs. onComplete and onAdShowFailed
         * bypass the base class.
         */
        override fun onSuccess(info: Any?, vararg tag: Int) {
            super.onSuccess(info, *tag)
            onLoaded()
        }

        override fun onAdShowFailed(code: Int) {
            onError()
        }

        override fun onFail(code: Int) {
            super.onFail(code)
            onFailed()
        }
    }


    /**
     * Queries run on the calling thread. An existing row only has its version replaced. A new
     * video first deletes the first id from getAllVideoIds once 500 are stored. A null version is
     * written as "0".
     */
    fun saveVideoVersion(videoId: Long, version: String?) {
        val db = RoomDatabaseUtils.getInstance()
        val searchDao = db.getSearchDao()

        // 查询是否已存在该视频ID的记录
        var videoEntity = searchDao.getByVideoId(videoId)
        if (videoEntity == null) {
            // 检查缓存数量限制
            val cachedIds = searchDao.getAllVideoIds()
            if ((cachedIds?.size ?: 0) >= 500) {
                val firstVideoId = cachedIds[0] // 删除最早的记录
                searchDao.deleteByVideoId(firstVideoId)
            }
            videoEntity = VideoVersionEntity()
            videoEntity.videoId = videoId
        }

        videoEntity.version = version ?: "0"
        searchDao.insert(videoEntity)
    }

    fun reset() {
        // 重置ViewModel的所有状态
        playPosition = 0L
        isProxyChecked = false
        selectedEpisodeIndex = 0
        currentEpisode = 0
        // This empties the list inside the model object itself, so an earlier onSuccess receiver
        // holding the same model also loses its play-info groups.
        detailModel?.play_info?.clear()
        detailModel = null
        unlockedEpisodes.clear()

        AnalysisManager.INSTANCE.cancelAll()
    }

    override fun onCleared() {
        reset()
    }

    /**
     * Stores the whole model through the notice DAO, deleting the first returned id once 500 are
     * stored. Errors are only printed, so a failed cache never fails the fetch.
     */
    fun cacheVideoDetail(data: VideoDetailModel) {
        try {
            val db = RoomDatabaseUtils.getInstance()
            val dao = db.getNoticeDao()

            // 检查缓存数量限制
            val list = dao.getAllIds()
            if ((list?.size ?: 0) >= 500) {
                dao.delete(list.first())
            }

            // 保存新的播放信息
            dao.insert(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
