/*
 * Checks that the analysis manager resolves an episode address through the server's flvcd route
 * when the catalogue lists that route as source 1's only analysis entry. Setup copies the default
 * catalogue into a temp file with an extra "analysis" array, starts the content server on it and
 * points the app at it. It then logs in and runs the home config request, so the analysis list is
 * stored before any test parses. Each test calls parse, which starts parseVideo and pumps the main
 * looper until a callback fires. Teardown cancels pending parses, stops the server, closes the
 * database and deletes the temp file.
 */
package app.analysis

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.net.ApiClient
import app.net.FakeAndroidKeyStore
import app.viewmodel.MainViewModel
import com.video.common.db.RoomDatabaseUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ContentServer
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/** Source 3 of the server's analysis list resolves an episode through FlvcdParser, as the detail page asks AnalysisManager. */
@RunWith(RobolectricTestRunner::class)
class AnalysisManagerFlvcdTest {
    private lateinit var server: ContentServer
    private lateinit var data: Path

    @Before
    fun start() {
        val catalogue = String(Files.readAllBytes(Paths.get(ContentServer.DEFAULT_DATA)), StandardCharsets.UTF_8)
        data = Files.createTempFile("catalogue", ".json")
        // replaceFirst puts the array right after the object's opening brace, so it becomes the
        // first key, and the trailing comma keeps the rest of the JSON valid. Entry id 3 with
        // retry 0 gives a single attempt at "flvcd/parse?url=".
        Files.write(data, catalogue.replaceFirst("{", "{\"analysis\": [{\"sourceId\": 1, \"analysisUrl\": " +
                "[{\"id\": 3, \"url\": \"flvcd/parse?url=\", \"sourceName\": \"flvcd\", \"retry\": 0}]}],")
                .toByteArray(StandardCharsets.UTF_8))
        // Clearing the singleton makes the config request write into a fresh database instead of
        // one left by an earlier test.
        RoomDatabaseUtils.instance = null
        server = ContentServer.start(0, data, 0)
        System.setProperty("xmys.baseUrl", server.baseUrl())
        ApiClient.getInstance().retrofit = null
        FakeAndroidKeyStore.install()
        // the home start-up stores the genres answer, analysis list included
        val vm = MainViewModel()
        // The login finishes on this thread before the config request starts.
        runBlocking { vm.getToken() }
        var configured = false
        var error: String? = null
        vm.requestConfig({ _, _, _, _ -> configured = true }, { error = it })
        waitFor { configured || error != null }
        assertNull(error)
    }

    @After
    fun stop() {
        // AnalysisManager.INSTANCE outlives the test, so any parse still running is cancelled
        // before the server goes away.
        AnalysisManager.INSTANCE.cancelAll()
        server.stop()
        System.clearProperty("xmys.baseUrl")
        RoomDatabaseUtils.instance?.close()
        RoomDatabaseUtils.instance = null
        Files.delete(data)
    }

    /**
     * Idles the main looper so callbacks posted there run, and sleeps 20 ms between rounds so
     * network threads can progress. It returns once done holds or after 10 s, without failing on
     * timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun parse(episode: String): Pair<String?, String?> {
        var played: String? = null
        var failed: String? = null
        // Source id 1 matches the sourceId given to the injected analysis entry.
        AnalysisManager.INSTANCE.parseVideo(RuntimeEnvironment.getApplication(), 1, episode, object : ParseCallback {
            override fun onSuccess(str: String?, str2: String?, map: Map<String, String>?) {
                // The two strings are joined with a space; the tests expect the source name first
                // and then the address.
                played = "$str $str2"
            }

            override fun onFailure(str: String?) {
                failed = str
            }
        })
        waitFor { played != null || failed != null }
        return played to failed
    }

    @Test
    fun flvcdSourceGivesTheEpisodeAddress() {
        val episode = server.baseUrl() + "media/1001/1/index.m3u8"
        val (played, failed) = parse(episode)
        assertNull(failed)
        assertEquals("flvcd $episode", played)
        // server.paths records request paths without their query, which is why the bare route is
        // checked.
        assertTrue(server.paths.contains("/flvcd/parse"))
    }

    @Test
    fun flvcdErrorFailsTheOnlySource() {
        // This episode id makes the flvcd route answer with an error, and since flvcd is the only
        // source its name comes back through onFailure.
        val (played, failed) = parse(server.baseUrl() + "media/9999/1/index.m3u8")
        assertNull(played)
        assertEquals("flvcd", failed)
    }
}
