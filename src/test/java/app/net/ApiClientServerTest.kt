package app.net

import app.api.ApiService
import app.callbacks.AppSettings
import app.callbacks.Md5Utils
import app.callbacks.SecureKeyStore
import app.viewmodel.CheckResponseCallback
import com.google.gson.Gson
import com.video.base.CryptoUtils
import com.video.common.bean.CheckResponse
import com.video.common.bean.request.CheckAppRequest
import com.video.common.bean.request.CommonRequest
import com.wb.jnilibrary.FooTools
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ContentServer
import java.nio.file.Paths

/** The app's login and an enveloped call, through ApiClient + ApiService, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ApiClientServerTest {
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer.start(0, Paths.get(ContentServer.DEFAULT_DATA), 2)
        System.setProperty("xmys.baseUrl", server.baseUrl())
        FakeAndroidKeyStore.install()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("xmys.baseUrl")
    }

    private val api get() = ApiClient.getInstance().createService(ApiService::class.java)

    /** A request as BaseViewModel.buildRequest makes it, with the stored key, IV and token. */
    private fun versionRequest(): CommonRequest {
        val json = Gson().toJson(mapOf("apiType" to "1000400010", "version" to "1"))
        return CommonRequest().apply {
            body = CryptoUtils.encryptWithStoredKey(json)
            ticket = CryptoUtils.encryptRsa()
        }
    }

    @Test
    fun loginStoresTokenThenStaleTicketsGet444() = runBlocking {
        val appId = FooTools.method03()
        val time = System.currentTimeMillis()
        val sign = Md5Utils.md5Strings(FooTools.method05(), appId, FooTools.method04(), time.toString(), FooTools.method06())
        val login = api.checkApp(CheckAppRequest(appId, time, sign))
        val json = CryptoUtils.decryptAes(login.body, CryptoUtils.decryptRsa(login.ticket))
        val check = Gson().fromJson(json, CheckResponse::class.java)
        var error: String? = null
        CheckResponseCallback(object : MessageCallback<Boolean> {
            override fun onError(message: String) { error = message }
            override fun onSuccess(response: Boolean) {}
        }).onSuccess(check)

        val token = AppSettings.getInstance().token
        assertEquals(null, error)
        assertEquals(32, token.length)
        assertEquals(token.substring(0, 16), SecureKeyStore.getInstance().getPrefs().getString("S_KEY", null))

        // the stored token opens an enveloped call both ways
        val ok = api.checkVersion(versionRequest())
        assertNotEquals(444, ok.code)
        assertTrue(CryptoUtils.decryptAes(ok.body, CryptoUtils.decryptRsa(ok.ticket))!!.contains("\"apiVersion\":2"))

        // a token the server never issued
        AppSettings.getInstance().token = "A".repeat(32)
        assertEquals(444, api.checkVersion(versionRequest()).code)

        // the issued token once its 2 s have passed
        AppSettings.getInstance().token = token
        Thread.sleep(2100)
        val expired = api.checkVersion(versionRequest())
        assertEquals(444, expired.code)
        assertNotNull(expired.msg)
    }
}
