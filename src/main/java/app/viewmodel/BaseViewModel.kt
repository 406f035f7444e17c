/*
 * Runs encrypted API calls for view models on viewModelScope and renews the access token when the
 * server answers with code 444. doBaseHttp refuses to start while a system HTTP proxy is set.
 * Otherwise it runs an optional pre-step, then the request. It then decrypts the response: the
 * RSA-decrypted ticket is the AES key for the body, and Gson parses the body into the callback's
 * type argument. On 444, getToken fetches a new token and stores its expiry, the token itself, and
 * a key and IV cut from it; the same request is then launched again. getVersion compares a locally
 * stored version per type with the server's and records a newer one.
 */
package app.viewmodel

import com.orhanobut.logger.Logger
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.findtv.xmys.R
import com.google.gson.Gson
import com.video.base.CryptoUtils
import com.video.common.bean.CheckResponse
import com.video.common.bean.CommonResponse
import com.video.common.bean.VersionResponse
import com.video.common.bean.request.CheckAppRequest
import com.video.common.bean.request.CommonRequest
import com.video.common.bean.request.VersionRequest
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.BaseModel
import com.video.common.db.entity.VersionEntity
import com.wb.jnilibrary.FooTools
import app.api.ApiService
import app.callbacks.AppFlags
import app.callbacks.AppSettings
import app.callbacks.Md5Utils
import app.callbacks.SecureKeyStore
import app.data.context.AppContextHolder
import app.net.ApiClient
import app.net.MessageCallback
import app.utils.getRawClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.ParameterizedType
import java.util.Calendar
import java.util.TimeZone

/**
 * Work is launched in viewModelScope, so clearing the ViewModel cancels requests still in flight,
 * and the repeated isActive checks below keep most error callbacks from firing after that.
 */
open class BaseViewModel : ViewModel() {

    /**
     * viewModelScope is cancelled when the ViewModel is cleared, so this turns true from then on
     * and never returns to false.
     */
    val isOffline: Boolean
        get() = !viewModelScope.isActive

    /** isOffline under the names the Rx consumers and callbacks ask it. */
    fun isCleared(): Boolean = isOffline

    /**
     * Same value as isOffline and isCleared, under a third name.
     */
    fun isScopeCancelled(): Boolean = isOffline

    /**
     * Returns null without launching when a proxy is configured; otherwise returns the launched
     * Job. If first returns anything non-null, the request is skipped and the callback is never
     * called.
     */
    fun <T : BaseModel> doBaseHttp(first: suspend () -> Any?,second: suspend () -> CommonResponse, callback: MessageCallback<T>): Job? {

        // 检查网络是否被拦截
        val host = System.getProperty("http.proxyHost")
        // A missing proxy port reads as -1, so both a host and a port must be set for the request
        // to be refused.
        val port = Integer.parseInt(System.getProperty("http.proxyPort") ?: "-1")
        if (!TextUtils.isEmpty(host) && port != -1) {
            val error: String = AppContextHolder.appContext.resources.getString(R.string.error_not_user_proxy)
            callback.onError(error)
            return null
        }
        return  viewModelScope.launch {
            try {
                // A non-null result from first ends the job silently, before second is ever
                // called.
                first()?.let { return@launch }
                val response = second()
                if (!isActive) {
                    return@launch
                }
                if (null == response) {
                    val error = AppContextHolder.appContext.resources.getString(R.string.error_net)
                    callback.onError(error)
                    return@launch
                }
                // Token过期错误
                if (response.code == 444) {
                    Logger.e("doHttp请求过程中出现444，身份验证过期")
                    // 重新获取新的token
                    val token = getToken()

                    if (!isActive) {
                        return@launch
                    }
                    // 重新获取失败
                    if (token.isNullOrEmpty()) {
                        Logger.e("刷新token失败。。。")
                        // 错误返回“用户身份已过期，请清空缓存后再尝试！”
                        callback.onError("用户身份已过期，请清空缓存后再尝试！")
                        return@launch
                    }
                    Logger.e("刷新token成功。。。重新执行接口")
                    // 重新发起接口
                    retryAfterRefresh(second, callback)
                } else {
                    // Both parts are needed: the ticket decrypts to the AES key and the body holds
                    // the ciphertext, so either being empty is reported as a network error.
                    if (TextUtils.isEmpty(response.ticket) || TextUtils.isEmpty(response.body)) {
                        if (!isActive) {
                            return@launch
                        }
                        val error = AppContextHolder.appContext.resources.getString(R.string.error_net)
                        callback.onError(error)
                        return@launch
                    }

                    // 解析解密key
                    if (!isActive) {
                        return@launch
                    }
                    // The ?: run blocks leave the whole launch with return@launch, reporting a
                    // network error when decryption yields null.
                    val key =
                        CryptoUtils.decryptRsa(response.ticket) ?: run {
                            if (!isActive) {
                                return@launch
                            }
                            val error = AppContextHolder.appContext.resources.getString(R.string.error_net)
                            callback.onError(error)
                            return@launch
                        }

                    // 解密body密文，获取返回body
                    val jsonBody =
                        CryptoUtils.decryptAes(response.body, key).also {
                            Logger.e("jsonBody -> $it")
                        } ?: run {
                            if (!isActive) {
                                return@launch
                            }
                            val error = AppContextHolder.appContext.resources.getString(R.string.error_net)
                            callback.onError(error)
                            return@launch
                        }

                    // 解析返回结构体
                    if (!isActive) {
                        return@launch
                    }
                    // Reads T at runtime from the callback's class: its first generic interface
                    // must be the parameterized MessageCallback<T>, so a callback whose class
                    // implements another generic interface first would resolve the wrong type.
                    val resultType = ((callback.javaClass.genericInterfaces[0] as ParameterizedType).actualTypeArguments[0]).getRawClass(0)
                        ?: run {
                            callback.onError(AppContextHolder.appContext.resources.getString(R.string.error_net))
                            return@launch
                        }
                    val resultModel = Gson().fromJson<T>(jsonBody, resultType)

                    // 处理返回的code错误
                    if (resultModel?.success == "false") {
                        val error = resultModel.msg ?: AppContextHolder.appContext.resources.getString(R.string.error_net)
                        callback.onError(error)
                        return@launch
                    }
                    // 执行回调
                    callback.onSuccess(resultModel)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (!isActive) {
                    return@launch
                }

                val error = AppContextHolder.appContext.resources.getString(R.string.error_net)
                callback.onError(error)
            }
        }
    }

    /**
     * Same behaviour as doBaseHttp; the name lets callers pass an explicit pre-step.
     */
    fun <T : BaseModel> launchRequest(first: suspend () -> Any?, second: suspend () -> CommonResponse, callback: MessageCallback<T>): Job? =
        doBaseHttp(first, second, callback)

    fun <T : BaseModel> launchApiRequestNoCache(first: suspend () -> Any?, second: suspend () -> CommonResponse, callback: MessageCallback<T>): Job? =
        doBaseHttp(first, second, callback)

    /**
     * The pre-step always returns null, so the request is never skipped by it.
     */
    fun <T : BaseModel> launchApiRequest(second: suspend () -> CommonResponse, callback: MessageCallback<T>): Job? =
        doBaseHttp({ null }, second, callback)

    /**
     * Goes back through doBaseHttp, so the proxy check runs again; the Job it returns is dropped,
     * and the retry is cancelled only with viewModelScope.
     */
    fun <T : BaseModel> retryAfterRefresh(exc: suspend () -> CommonResponse, callback: MessageCallback<T>) {
        doBaseHttp({
            withContext( Dispatchers.IO) { null }
        }, exc, callback)
    }

    fun getAppId(): String {
        return FooTools.method03()
    }

    fun getAppSecret(): String {
        return FooTools.method04()
    }

    /**
     * Gson serialises obj to JSON and encryptWithStoredKey encrypts it into the body, while the
     * ticket comes from encryptRsa with no input, so each request carries its own ticket.
     */
    fun buildRequest(obj: Any): CommonRequest {
        val requestJson = Gson().toJson(obj)

        Logger.d("requestJson -> $requestJson")

        val request = CommonRequest()
        request.body = CryptoUtils.encryptWithStoredKey(requestJson)
        request.ticket = CryptoUtils.encryptRsa()
        return request
    }

    fun getSignSalt(): String {
        return FooTools.method06()
    }

    /** getSignSalt under the name the home navigation and upgrade steps call. */
    fun getAppSalt(): String = getSignSalt()

    /**
     * timeInMillis counts milliseconds since the epoch whatever the zone, so this is the device
     * clock and is not read from the server.
     */
    fun getServerTime(): Long {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC+8")).timeInMillis
    }

    /**
     * 获取token
     */
    suspend fun getToken() = withContext(Dispatchers.IO) {
        try {
            val appId = getAppId()
            val appSecret = getAppSecret()
            val currentTime = getServerTime()
            // The signature is an MD5 over two FooTools values, appId, appSecret and the
            // timestamp; CheckAppRequest carries it with appId and the same timestamp.
            val randomStr = Md5Utils.md5Strings(FooTools.method05(), appId, appSecret, currentTime.toString(), FooTools.method06())
            val checkApp = CheckAppRequest(appId, currentTime, randomStr)
            val response =
                ApiClient.getInstance().createService(ApiService::class.java).checkApp(checkApp)
            // Returns null on any missing part, and doBaseHttp reports a null token as the
            // expired-identity message.
            if (null == response || TextUtils.isEmpty(response.body) || TextUtils.isEmpty(response.ticket)) {
                return@withContext null
            }
            val key = CryptoUtils.decryptRsa(response.ticket) ?: return@withContext null
            if (TextUtils.isEmpty(key)) {
                return@withContext null
            }
            val body = CryptoUtils.decryptAes(response.body, key)
            val checkResponse = Gson().fromJson(body, CheckResponse::class.java)
            if (TextUtils.isEmpty(checkResponse.data)) {
                return@withContext null
            }
            // 把过期时间保存下来
            val time = System.currentTimeMillis() + checkResponse.duration * 1000
            AppSettings.getInstance().tokenOutTime = time

            checkResponse.data?.let {
                AppSettings.getInstance().token = it

                // 前16位为key，后16位为IV，共32位
                SecureKeyStore.getInstance().saveKey(checkResponse.data?.substring(0, 16))
                SecureKeyStore.getInstance().saveIv(checkResponse.data?.substring(16, 32))
            }
            return@withContext checkResponse.data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getVersion(type: Int) = withContext(Dispatchers.IO) {
        try{
            // Starts at 1, which is the value stored for a type that has no row yet.
            var version: Long = 1

            val room = RoomDatabaseUtils.getInstance().configDao

            var versionEntity = room.getVersion(type)
            if (null == versionEntity) {
                versionEntity = VersionEntity()
                versionEntity.type = type
                versionEntity.version = version
                room.insert(versionEntity)
            }
            version = versionEntity.version

            // When AppFlags.available is false, the stored version comes back with no network call
            // and no upgrade.
            if (!AppFlags.available) {
                return@withContext VersionResponse(version, false)
            }

            val appId = getAppId()
            val appSecret = getAppSecret()
            val currentTime = getServerTime()
            val randomStr = Md5Utils.md5Strings(type.toString(), versionEntity.version.toString(), appId, appSecret, currentTime.toString(), getSignSalt())
            val _request = VersionRequest(type.toString(), versionEntity.version.toString(), appId, currentTime.toString(), randomStr)
            val requestJson = Gson().toJson(_request)
            Logger.e("versionRequest -> $requestJson")
            val request = CommonRequest()
            request.body = CryptoUtils.encryptWithStoredKey(requestJson)
            request.ticket = CryptoUtils.encryptRsa()

            // It is built with the stored version and true, and it stays that way when the
            // response is null or the ticket or body cannot be decrypted; only a missing body or
            // ticket, or the -1 answer, clears isUpgrade.
            val apiVersionResponse = VersionResponse(version, true)
            val response = ApiClient.getInstance().createService(ApiService::class.java).checkVersion(request)
            if (null == response) {
                return@withContext apiVersionResponse
            }
            if (response.body == null || response.ticket == null) {
                apiVersionResponse.isUpgrade = false
                return@withContext apiVersionResponse
            }
            val key = CryptoUtils.decryptRsa(response.ticket)
            if (key == null) {
                return@withContext apiVersionResponse
            }
            val versionJson = CryptoUtils.decryptAes(response.body, key)
            if (versionJson == null) {
                return@withContext apiVersionResponse
            }

            Logger.e("version -> $versionJson")
            val apiResponse = Gson().fromJson(versionJson, VersionResponse::class.java)
            // -1 没有最新版本
            if (apiResponse.apiVersion == -1L) {
                apiVersionResponse.isUpgrade = false
                return@withContext apiVersionResponse
            } else {
                // Any difference counts as an upgrade, not only a larger number: with stored 3,
                // server 5 gives isUpgrade true, saves 5 and returns apiVersion 5, while server 3
                // gives false.
                apiVersionResponse.isUpgrade = apiResponse.apiVersion != versionEntity.version
                // 升级
                if (apiVersionResponse.isUpgrade) {
                    // 更新数据库
                    versionEntity.version = apiResponse.apiVersion
                    room.insert(versionEntity)
                    apiVersionResponse.apiVersion = apiResponse.apiVersion
                }
                return@withContext apiVersionResponse
            }
        } catch(e:Exception){
            e.printStackTrace()
            // Any failure, including the database step, reports version 1 with no upgrade.
            return@withContext VersionResponse(1, false)
        }
    }
}
