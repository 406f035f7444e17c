/*
 * Loads the home screen model for MainViewModel, reusing a copy cached in Room when it can, and
 * reports through one of two callbacks. Limit data fetched with the app id, secret and server time
 * sets BaseApplication.isDebug and feeds the upgrade check. The server's theme version is then
 * compared with the one stored locally. A network fetch runs only when AppFlags.updateHome is set
 * and the isDebug flag, an empty cached genre list or a version mismatch calls for it. A good
 * response is saved together with its version unless isDebug is set.
 */
package app.viewmodel

import app.data.context.AppContextHolder
import com.findtv.xmys.R
import com.video.base.BaseApplication
import com.video.common.bean.UpdategradeBean
import com.video.common.bean.request.HomeRequest
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.HomeModel
import com.video.common.db.entity.MainModel
import com.video.common.db.entity.VersionEntity
import app.net.ApiClient
import app.callbacks.AppFlags
import app.callbacks.Md5Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.ApiService

suspend fun MainViewModel.doHttpHome(
    errorCallback: (String) -> Unit,
    successCallback: (Boolean, Int, UpdategradeBean?, HomeModel?)-> Unit
) {
        try {
            val mainModel = MainModel()

            val appId = getAppId()
            val appSecret = getAppSecret()
            val serverTime = getServerTime()

            val limit = getLimit(
                appId = appId,
                appSecret = appSecret,
                timestamp = serverTime
            )

            // Without limit data nothing else can run, so the error is reported and the function
            // returns before any success callback.
            if (limit == null) {
                errorCallback(AppContextHolder.appContext.resources.getString(R.string.error_net))
                return
            }

            BaseApplication.isDebug = isRestricted(
                restrict = limit.abc,
                isCN = limit.ip,
                limitModelV2 = limit.limit
            )

            checkUpgrade(
                limitModel = limit,
                appId = appId,
                appSecret = appSecret,
                timestamp = serverTime,
                mainModel = mainModel
            )

            // The view model's version comes from the apiType 1000400002 entry and falls back to 1
            // when that entry is missing or its text is not a number, for example "abc".
            version = limit.av
                ?.firstOrNull { it.apiType == 1000400002 }
                ?.version
                ?.toLongOrNull() ?: 1L

            // ✅ read local version entity
            val versionDao = RoomDatabaseUtils.getInstance().configDao
            var versionEntity = withContext(Dispatchers.IO) {
                versionDao.getVersion(1000400001)
            }
            // With no stored row the local version defaults to 1, matching the server default of
            // 1, so a missing value on both sides does not trigger a fetch by itself.
            if (versionEntity == null) {
                versionEntity = VersionEntity().apply {
                    this.version = 1L
                    this.type = 1000400001
                }
            }

            val pVersion: Long = versionEntity!!.version

            // ✅ server theme version
            val serverTheme = limit.av
                ?.firstOrNull { it.apiType == 1000400001 }
                ?.version
                ?.toLongOrNull() ?: 1L

            // ✅ read cached home model
            val playRecordDao = RoomDatabaseUtils.getInstance().playRecordDao
            mainModel.homeModel = withContext(Dispatchers.IO) {
                playRecordDao.find()
            }

            // Example: with updateHome set, cached genres present, a stored version of 3 and a
            // server version of 4, the home data is fetched. With updateHome clear it is never
            // fetched.
            val needFetch = if (AppFlags.updateHome) {
                BaseApplication.isDebug
                        || mainModel.homeModel?.genres.isNullOrEmpty()
                        || serverTheme != pVersion
            } else false

            if (needFetch) {
                // The same aoe value goes into the signature and the request, and it is written
                // back onto the model before caching.
                val aoe = mainModel.homeModel?.aoe ?: "common"

                // The signature covers the 1, aoe, appId and serverTime sent in HomeRequest, plus
                // the secret and the salt, which are not sent.
                val sign = Md5Utils.md5Objects(
                    1,
                    aoe,
                    appId,
                    appSecret,
                    serverTime,
                    getSignSalt()
                )

                val homeRequest = HomeRequest(1, aoe, appId, serverTime, sign)

                // ✅ run HTTP on IO
                val common = withContext(Dispatchers.IO) {
                    val client = ApiClient.getInstance().createService(ApiService::class.java)
                    val paramsMap = buildRequest(homeRequest)
                    if (BaseApplication.isDebug) client.homeCommonSecure(paramsMap) else client.homeCommon(paramsMap)
                }

                // A failed parse leaves homeModel null, which sends control to the error branch
                // below.
                mainModel.homeModel = parseResponse(common, HomeModel::class.java)

                // A null success value passes this check; only the literal "false" fails it.
                if (mainModel.homeModel?.genres?.isNotEmpty() == true &&
                    mainModel.homeModel?.success != "false"
                ) {
                    // In isDebug mode the result is used but not cached, and the stored version is
                    // not advanced.
                    if (!BaseApplication.isDebug) {
                        withContext(Dispatchers.IO) {
                            mainModel.homeModel!!.aoe = aoe
                            mainModel.homeModel!!._id = 0L
                            playRecordDao.insert(mainModel.homeModel!!)

                            // The theme version is saved only after the model is inserted, so a
                            // later mismatch check sees both of them updated.
                            versionEntity!!.version = serverTheme
                            versionDao.insert(versionEntity!!)
                        }
                    }
                } else {
                    val msg = mainModel.homeModel?.msg
                        ?: AppContextHolder.appContext.resources.getString(R.string.error_net)
                    errorCallback(msg)
                    return
                }
            }

            // ✅ notify success
            successCallback(mainModel.isLimited,limit.news,mainModel.upgrade,mainModel.homeModel)
        } catch (e: Exception) {
            // Any exception, including one thrown inside the IO blocks, is reported with the
            // generic network error message.
            e.printStackTrace()
            errorCallback(AppContextHolder.appContext.resources.getString(com.findtv.xmys.R.string.error_net))
        }
    }
