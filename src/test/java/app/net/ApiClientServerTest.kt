/*
 * Exercises login and enveloped calls through ApiClient and ApiService against a server started by
 * the rule with 2-second tokens and no automatic login. The first test logs in and checks what
 * getToken stored. It then shows that the stored token gets an answer that decrypts, while an
 * unknown token and an expired one both get code 444. The second test plants an unknown token and
 * checks that doBaseHttp logs in again and retries, so the search result still reaches its
 * callback.
 */
package app.net

import app.api.ApiService
import app.callbacks.AppSettings
import app.callbacks.SecureKeyStore
import app.viewmodel.BaseViewModel
import android.os.Looper
import com.video.common.bean.SearchResultResponse
import com.video.common.bean.request.SearchRequest
import org.robolectric.Shadows.shadowOf
import com.video.base.CryptoUtils
import com.video.common.bean.request.CommonRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's login and an enveloped call, through ApiClient + ApiService, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ApiClientServerTest {
    @get:Rule
    val content = ContentServerRule(tokenSeconds = 2, login = false)
    private val server get() = content.server

    /**
     * A getter, so each use creates the service from whatever Retrofit ApiClient holds at that
     * moment, which the rule rebuilds per test.
     */
    private val api get() = ApiClient.getInstance().createService(ApiService::class.java)

    private val vm = BaseViewModel()

    /**
     * Built anew for every call, so each request carries whichever token is stored at that point;
     * the token swaps below depend on this.
     */
    private fun versionRequest(): CommonRequest =
        vm.buildRequest(mapOf("apiType" to "1000400010", "version" to "1"))

    @Test
    fun loginStoresTokenThenStaleTicketsGet444() = runBlocking {
        // BaseViewModel.getToken: login.do, decrypt, store token, expiry, key and IV
        val issued = vm.getToken()
        val token = AppSettings.getInstance().token
        assertEquals(issued, token)
        assertEquals(32, token.length)
        // tokenOutTime is an absolute time in ms; with a 2 s lifetime it must fall within 1 to
        // 2000 ms from now.
        assertTrue(AppSettings.getInstance().tokenOutTime - System.currentTimeMillis() in 1..2000)
        // The stored key is the first 16 characters of the 32-character token.
        assertEquals(token.substring(0, 16), SecureKeyStore.getInstance().getPrefs().getString("S_KEY", null))

        // the stored token opens an enveloped call both ways
        val ok = api.checkVersion(versionRequest())
        assertNotEquals(444, ok.code)
        // The ticket is RSA-decrypted to get the key, and that key AES-decrypts the body.
        assertTrue(CryptoUtils.decryptAes(ok.body, CryptoUtils.decryptRsa(ok.ticket))!!.contains("\"apiVersion\":2"))

        // a token the server never issued
        AppSettings.getInstance().token = "A".repeat(32)
        assertEquals(444, api.checkVersion(versionRequest()).code)

        // the issued token once its 2 s have passed
        AppSettings.getInstance().token = token
        // Sleeping 2100 ms passes the 2 s lifetime with 100 ms to spare.
        Thread.sleep(2100)
        val expired = api.checkVersion(versionRequest())
        assertEquals(444, expired.code)
        assertNotNull(expired.msg)
    }

    @Test
    fun unknownTicketMakesDoBaseHttpLogInAgainAndRetry() {
        runBlocking { vm.getToken() }
        AppSettings.getInstance().token = "A".repeat(32)
        var result: SearchResultResponse? = null
        var error: String? = null
        vm.doBaseHttp({ null }, {
            api.search(vm.buildRequest(SearchRequest(keyword = "长安", genreId = 0, page = 1,
                appId = vm.getAppId(), timestamp = vm.getServerTime(), sign = "")))
        }, object : MessageCallback<SearchResultResponse> {
            override fun onError(message: String) { error = message }
            override fun onSuccess(response: SearchResultResponse) { result = response }
        })
        // This loop works like the looper-pumping waits elsewhere: main-looper callbacks run
        // between 20 ms sleeps, for at most 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(null, error)
        // A token different from the planted one shows the login ran again before the retried
        // search.
        assertNotEquals("A".repeat(32), AppSettings.getInstance().token)
        assertEquals(1, result!!.count)
        assertEquals("长安旧梦", result!!.results!![0].name)
    }
}
