/*
 * Holds the main screen's network and cache logic: it loads recommended home pages, checks for an
 * app upgrade, fetches and merges the limit settings, and decides whether restriction rules apply.
 * doHttpRecommend reads a Room-cached page unless the version field is newer than the stored
 * version, then fetches the page, flattens it through handleHomeResponse into adapter rows and
 * writes it back to the cache. getLimit merges the server's decrypted limit data into the stored
 * copy. checkUpgrade then reads that merged model to compare versions, and parseResponse decrypts
 * every encrypted response first. Callbacks stay silent while isOffline is set.
 */
package app.viewmodel

import com.orhanobut.logger.Logger
import android.content.pm.PackageManager
import android.os.Build
import com.findtv.xmys.R
import com.google.gson.Gson
import com.video.base.BaseApplication
import com.video.base.CryptoUtils
import com.video.common.bean.CommonModel
import com.video.common.bean.CommonResponse
import com.video.common.bean.HomeAdapterItem
import com.video.common.bean.HomeListModel
import com.video.common.bean.HomeTabModel
import com.video.common.bean.LimitModel
import com.video.common.bean.UpgradeResponse
import com.video.common.bean.request.CheckAppRequest
import com.video.common.bean.request.HomeRecommendRequest
import com.video.common.bean.request.LimitRequest
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.HomeTabAdapterModel
import com.video.common.db.entity.LimitModelV2
import com.video.common.db.entity.MainModel
import com.video.common.db.entity.VersionEntity
import java.net.NetworkInterface
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.video.common.bean.UpdategradeBean
import com.video.common.db.entity.HomeModel
import app.dispatch.AnalyticsReporter
import app.api.ApiService
import app.callbacks.AppSettings
import app.callbacks.Md5Utils
import app.callbacks.NetworkUtils
import app.callbacks.RxUtils
import app.data.context.AppContextHolder as CommonContextUtils
import app.net.ApiClient
import app.net.MessageCallback

class MainViewModel : BaseViewModel() {
    /**
     * Target version for the cached home pages; doHttpRecommend compares it with the stored
     * VersionEntity and clears the cached page when it is higher.
     */
    var version: Long = 0L

    /**
     * The home config request as MainActivity makes it (doHttpHome): success first, then error,
     * started on the view model's scope.
     */
    fun requestConfig(
        successCallback: (Boolean, Int, UpdategradeBean?, HomeModel?) -> Unit,
        errorCallback: (String) -> Unit
    ) = viewModelScope.launch { doHttpHome(errorCallback, successCallback) }

    /**
     * Delivers one recommended page for a page number and type; debug builds skip the Room cache
     * and always call the direct endpoint.
     */
    fun doHttpRecommend(
        page: Int,
        type: Long,
        successCallback: (HomeTabAdapterModel) -> Unit,
        failCallback: (String) -> Unit
    ) {
        if (BaseApplication.isDebug) {
            launchApiRequest({
                val appId = getAppId()
                val timestamp = getServerTime()
                // The signature hashes page, type, app id, secret, server time and salt in that
                // order, so the same values must go into HomeRecommendRequest.
                val sign = Md5Utils.md5Objects(page, type, appId, getAppSecret(), timestamp, getSignSalt())
                val request = HomeRecommendRequest(page, type, appId, timestamp, sign)
                ApiClient.instance().createService(ApiService::class.java)
                    .getHomeRecommendDirect(page, buildRequest(request))
            }, object : MessageCallback<HomeTabModel> {
                override fun onSuccess(t: HomeTabModel) {
                    val homeTabModel = handleHomeResponse(t, page, type, failCallback) ?: return
                    if (!isOffline) successCallback(homeTabModel)
                }

                override fun onError(msg: String) {
                    if (isOffline) return
                    failCallback(msg)
                }
            })
            return
        }
        val homeDao = RoomDatabaseUtils.getInstance().homeTabDao()
        launchApiRequestNoCache({
            val versionDao = RoomDatabaseUtils.getInstance().versionDao()
            // The version row is created on first use with version 1, so the comparison below
            // always has a stored value.
            var appHomeTabApi = versionDao.getVersion(1000400002)
            if (appHomeTabApi == null) {
                appHomeTabApi = VersionEntity()
                appHomeTabApi.version = 1L
                appHomeTabApi.type = 1000400002
                versionDao.insert(appHomeTabApi)
            }
            // A newer version than the stored one invalidates the cached page
            if (version > appHomeTabApi.version) {
                // Storing the new version before returning null makes only the first call after a
                // bump skip the cache. Later calls with the same version read the cache again.
                appHomeTabApi.version = version
                versionDao.insert(appHomeTabApi)
                null
            } else {
                // Cached pages are looked up by page and type, because handleHomeResponse stores
                // the type in the version column.
                val homeModel = homeDao.findByPageAndVersion(page, type)
                if (homeModel != null) successCallback(homeModel)
                homeModel
            }
        }, {
            // The old row for this page is deleted before fetching, so a failed request leaves no
            // cached copy of the page.
            homeDao.deleteByPage(page)
            val appId = getAppId()
            val timestamp = getServerTime()
            val sign = Md5Utils.md5Objects(page, type, appId, getAppSecret(), timestamp, getSignSalt())
            val request = HomeRecommendRequest(page, type, appId, timestamp, sign)
            ApiClient.instance().createService(ApiService::class.java)
                .getHomeRecommend(page, buildRequest(request))
        }, object : MessageCallback<HomeTabModel> {
            override fun onSuccess(t: HomeTabModel) {
                val homeTabModel = handleHomeResponse(t, page, type, failCallback) ?: return
                // 保存数据库
                homeDao.insert(homeTabModel)
                if (!isOffline) successCallback(homeTabModel)
            }

            override fun onError(msg: String) {
                if (isOffline) return
                failCallback(msg)
            }
        })
    }

    /**
     * Flattens the server's sections into one list of rows: a header (type 1), one content row per
     * item (type 3), and a trailing "more" row (type 2). It returns null when offline, or after
     * reporting a network error when data is missing.
     */
    private fun handleHomeResponse(
        model: HomeTabModel,
        page: Int,
        type: Long,
        failCallback: (String) -> Unit
    ): HomeTabAdapterModel? {
        if (isOffline) return null
        if (model.data == null) {
            failCallback(CommonContextUtils.appContext.resources.getString(R.string.error_net))
            return null
        }
        val homeTabModel = HomeTabAdapterModel()
        homeTabModel.carousel = model.carousel
        homeTabModel.datas = ArrayList()
        homeTabModel.notice = model.notice
        // Example: sections A with 2 items, B with an empty list and C with a null list produce A
        // header, 2 content rows and A more, then C header and C more. B is skipped because only
        // an empty list makes the check true.
        model.data?.forEach { homeListModel ->
            if (homeListModel.data?.isEmpty() != true) {
                homeTabModel.datas?.add(buildHeaderItem(homeListModel))
                homeListModel.data?.forEach { commonModel ->
                    homeTabModel.datas?.add(buildContentItem(homeListModel, commonModel))
                }
                homeTabModel.datas?.add(buildMoreItem(homeListModel))
            }
        }
        homeTabModel.page = page
        // The request type is stored as version and the server's version as nextVersion, which
        // defaults to 0 when absent.
        homeTabModel.version = type
        homeTabModel.nextVersion = model.version ?: 0L
        return homeTabModel
    }

    private fun buildHeaderItem(homeListModel: HomeListModel): HomeAdapterItem {
        val homeAdapterItem = HomeAdapterItem()
        homeAdapterItem.adapterType = 1
        homeAdapterItem.name = homeListModel.name
        homeAdapterItem.sub_name = homeListModel.sub_name
        homeAdapterItem.id = homeListModel.id
        homeAdapterItem.version = homeListModel.version
        return homeAdapterItem
    }

    private fun buildContentItem(
        homeListModel: HomeListModel,
        relationBean: CommonModel
    ): HomeAdapterItem {
        val contentItem = HomeAdapterItem()
        // Template 4 rows show the score and are flagged as movies; other templates show update
        // progress instead.
        if (homeListModel.template == 4) {
            contentItem.content = relationBean.score
            contentItem.isMovie = true
        } else {
            contentItem.content = relationBean.update_progress
        }
        contentItem.adapterType = 3
        contentItem.name = relationBean.name
        contentItem.pic = relationBean.pic
        contentItem.url = relationBean.url
        contentItem.id = relationBean.id
        return contentItem
    }

    private fun buildMoreItem(homeListModel: HomeListModel): HomeAdapterItem {
        val moreItemBean = HomeAdapterItem()
        moreItemBean.more = "查看更多"
        moreItemBean.name = homeListModel.name
        moreItemBean.id = homeListModel.id
        moreItemBean.version = homeListModel.version
        moreItemBean.adapterType = 2
        return moreItemBean
    }

    /**
     * Compares the installed version code with the server's advertised version, reports both to
     * analytics, and only fetches upgrade content when the server version is higher. The result
     * lands in mainModel.upgrade, which becomes null when parsing yields no data.
     */
    suspend fun checkUpgrade(
        limitModel: LimitModelV2,
        appId: String,
        appSecret: String,
        timestamp: Long,
        mainModel: MainModel
    ) {
        // The api entry of type 1000400000 carries the latest app version
        val apiInfo = limitModel.av?.firstOrNull { it.apiType == 1000400000 }
        val context = BaseApplication.getInstance()
        val packageManager = context.packageManager
        val versionCode: Int = try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The long version code is cut to Int so it can be compared with the server value
                // parsed as Int.
                packageInfo.longVersionCode.toInt()
            } else {
                packageInfo.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
        // A missing or non-numeric server version becomes 1. Example: installed 5 with server "7"
        // continues to the check; with no entry, 1 is not above 5 and the method returns after
        // reporting.
        val appVer = apiInfo?.version?.toIntOrNull() ?: 1
        val map = HashMap<String, String>()
        map["net_app_ver"] = "appVer -> $appVer"
        map["is_upgrade"] = "isUpgrade -> ${appVer > versionCode}"
        AnalyticsReporter.report(CommonContextUtils.appContext, "upgrade", map, "upgrade", " -> ", map, "analysis")
        if (appVer <= versionCode) return
        // The server version is saved in settings before the check request, so it is kept even if
        // that request fails.
        AppSettings.getInstance().netAppVer = appVer
        val signUpgrade = Md5Utils.md5Objects(appId, appSecret, timestamp, getSignSalt())
        val body = CheckAppRequest(appId, timestamp, signUpgrade)
        // Unlike getLimit, this network call has no try/catch, so its exceptions reach the caller
        // of this suspend function.
        val response = withContext(Dispatchers.IO) {
            ApiClient.instance().createService(ApiService::class.java)
                .checkApp(appId, buildRequest(body))
        }
        val checkModel = parseResponse(response, UpgradeResponse::class.java)
        val needUpdate = checkModel?.data != null
        val resultMap = HashMap<String, String>()
        resultMap["needUpgradeAndGetContent"] = "需要更新且获取到内容 -> $needUpdate"
        AnalyticsReporter.report(CommonContextUtils.appContext, "upgrade", resultMap, "upgrade", " -> ", resultMap, "analysis")
        mainModel.upgrade = checkModel?.data
    }

    /**
     * Sends the stored mv and lv (0 when there is no stored copy) so the server can reply relative
     * to them. It then merges the reply into the stored copy, saves the result and returns it, or
     * returns null when neither side has data.
     */
    suspend fun getLimit(appId: String, appSecret: String, timestamp: Long): LimitModelV2? {
        var localLimit: LimitModelV2? = RoomDatabaseUtils.getInstance().limitDao().query()
        val mv = localLimit?.mv ?: 0
        val lv = localLimit?.limit?.lv ?: 0
        val sign = Md5Utils.md5Objects(mv.toString(), lv.toString(), appId, appSecret, timestamp, getSignSalt())
        val request = LimitRequest(mv.toString(), lv.toString(), appId, timestamp, sign)
        val response: CommonResponse? = try {
            withContext(Dispatchers.IO) {
                ApiClient.instance().createService(ApiService::class.java)
                    .getLimit(buildRequest(request))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val netLimit = parseResponse(response, LimitModelV2::class.java)
        if (netLimit == null && localLimit == null) return null
        // A failed or undecryptable reply leaves the stored copy untouched and returns it as is.
        if (netLimit == null && localLimit != null) return localLimit
        // cc == 1 asks to drop the stored limit data
        if (netLimit?.cc == 1) {
            localLimit = null
            RxUtils.runOnIo(callback = { RoomDatabaseUtils.getInstance().limitDao().deleteAll() })
        }
        // A local val is used so the smart cast on the nullable var holds inside the merge branch.
        val cachedLimit = localLimit
        // With nothing stored, or after cc == 1 cleared it, the server object is used whole.
        if (cachedLimit == null) {
            localLimit = netLimit
        } else {
            // In a merge, av, news, ip and abc always come from the server, falling back to null,
            // -1, false and 0. limit is replaced only when the server sends one.
            cachedLimit.av = netLimit?.av
            if (netLimit?.limit != null) {
                cachedLimit.limit = netLimit.limit
            }
            // An mv of -1 from the server keeps the stored value. Example: stored mv 3 with server
            // -1 stays 3, while server 5 becomes 5.
            if (netLimit?.mv != -1) {
                cachedLimit.mv = netLimit?.mv ?: 0
            }
            cachedLimit.news = netLimit?.news ?: -1
            cachedLimit.ip = netLimit?.ip ?: false
            cachedLimit.abc = netLimit?.abc ?: 0
        }
        if (localLimit != null) {
            withContext(Dispatchers.IO) {
                localLimit?.let { RoomDatabaseUtils.getInstance().limitDao().insert(it) }
            }
        }
        return localLimit
    }

    /**
     * Returns true at once for debug builds, restrict 0 or a CN flag. Otherwise it returns true
     * only if an enabled rule matches, and false when there are no rules.
     */
    fun isRestricted(restrict: Int, isCN: Boolean?, limitModelV2: LimitModel?): Boolean {
        return if (BaseApplication.isDebug || restrict == 0 || isCN == true) {
            true
        } else if (limitModelV2 == null || limitModelV2.data.isNullOrEmpty()) {
            false
        } else {
            var isRestrict = false
            for (info in limitModelV2.data!!) {
                // Modes other than 1, 2 and 4 leave isRestrict unchanged; a disabled rule sets it
                // to false.
                when (info.mode) {
                    1 -> {
                        isRestrict = if (info.status) {
                            val network = NetworkUtils.getOperatorType(BaseApplication.getInstance())
                            // Only operator types 1, 2 and 3 from NetworkUtils count as a match.
                            if (network == 1 || network == 2 || network == 3) {
                                Logger.e("国内运营商")
                                true
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    }

                    2 -> {
                        isRestrict = if (info.status) {
                            if (safeVpnCheck()) {
                                Logger.e("正在使用VPN")
                                true
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    }

                    4 -> {
                        // Uses the first locale from the list API on Android N and above, and the
                        // older single locale field before that.
                        val language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            CommonContextUtils.appContext.resources.configuration.locales[0]
                        } else {
                            CommonContextUtils.appContext.resources.configuration.locale
                        }.country
                        isRestrict = if (info.status) {
                            language.equals("CN", ignoreCase = true)
                        } else {
                            false
                        }
                    }
                }
                // The first matching rule ends the loop, so a later disabled rule cannot reset the
                // result.
                if (isRestrict) {
                    break
                }
            }
            isRestrict
        }
    }

    /**
     * The ticket is decrypted into a key that then decrypts the body into JSON for Gson. A missing
     * body or ticket, a null key or JSON, or any exception during decrypting or parsing yields
     * null.
     */
    fun <T> parseResponse(response: CommonResponse?, clazz: Class<T>): T? {
        return try {
            if (response?.body != null && response.ticket != null) {
                val key = CryptoUtils.decryptTicket(response.ticket)
                val json = CryptoUtils.decryptBody(response.body, key)
                if (key != null && json != null) {
                    Logger.e("jsonBody -> $json")
                    return Gson().fromJson(json, clazz)
                }
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reports a VPN when any network interface named tun0 or ppp0 is up and has at least one
     * address. Errors while listing interfaces count as no VPN.
     */
    private fun safeVpnCheck(): Boolean {
        return try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            networkInterfaces != null && Collections.list(networkInterfaces).any {
                it.isUp && it.interfaceAddresses.isNotEmpty() && ("tun0" == it.name || "ppp0" == it.name)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

}
