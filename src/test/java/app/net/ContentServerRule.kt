/*
 * A JUnit rule that brings up a content server for each test. Before each test it runs the
 * caller's resets, starts the server on a free port, publishes its base URL as a system property
 * and drops the built Retrofit. It also installs the key store provider and, if asked, logs in.
 * After each test it stops the server and clears the property, but leaves any database alone.
 * idleUntil is the shared looper-pumping wait, and it fails the test if its condition still does
 * not hold at the deadline.
 */
package app.net

import android.os.Looper
import app.viewmodel.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import server.ContentServer
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration

/**
 * Test fixture: runs the stand-in content server on [data] for each test, points the app at it and,
 * with [login], logs in as the splash does. [before] runs first (the resets a test class needs before the login).
 */
class ContentServerRule(
    private val tokenSeconds: Long = 0,
    private val login: Boolean = true,
    private val data: Path = Paths.get(ContentServer.DEFAULT_DATA),
    private val before: () -> Unit = {}
) : ExternalResource() {
    lateinit var server: ContentServer

    override fun before() {
        before.invoke()
        // Port 0 lets the system choose a free port; baseUrl reports the one chosen.
        server = ContentServer.start(0, data, tokenSeconds)
        System.setProperty("xmys.baseUrl", server.baseUrl())
        // the client keeps its Retrofit, and with it the base URL, once built
        ApiClient.getInstance().retrofit = null
        // This must come before the login, whose token and key end up in the encrypted
        // preferences.
        FakeAndroidKeyStore.install()
        if (login) runBlocking { MainViewModel().getToken() }
    }

    override fun after() {
        server.stop()
        System.clearProperty("xmys.baseUrl")
    }
}

/** Runs the main looper (with its clock moved on by [step] ms each round, if given) until [done], for at most [millis] ms. */
fun idleUntil(millis: Long = 15_000, step: Long? = null, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < deadline) {
        // idleFor also moves the looper clock, so delayed messages become due; with step 200, five
        // rounds advance it 1 s. Plain idle runs only messages already due.
        if (step == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
        Thread.sleep(20)
    }
    // Asserting at the end turns a timeout into a test failure instead of a silent return.
    assertTrue(done())
}
