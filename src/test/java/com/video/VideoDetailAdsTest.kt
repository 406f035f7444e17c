/*
 * Robolectric tests of the ads on the video detail page of video 2001, run against a local
 * ContentServer. start() writes an edited copy of the catalogue and clears the singletons and
 * ad-slot fields that other tests in this JVM leave behind. It then points ApiClient at the
 * server, fetches a token and loads the ad list through AdViewModel. Each test opens
 * VideoDetailActivity and polls with idleUntil until a dialog or view shows the "Ad" label, then
 * checks which episode URL the player holds. stop() shuts the server down and removes the base URL
 * property, so the next test starts from nothing.
 */
package com.video

import ad.slot.PreloadAdSlot
import ads.slot.AdSlot1100000011
import ads.slot.BannerAdSlot1100000008
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ad.model.AdGroup
import app.net.ApiClient
import app.net.FakeAndroidKeyStore
import app.net.MessageCallback
import app.net.idleUntil
import app.viewmodel.AdListCallback
import app.viewmodel.AdViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.SplashAdListContinuation
import app.viewmodel.SplashAdRequestContinuation
import com.obleza.adutils.db.AdRoomUtils
import com.obleza.adutils.utils.ReOpenAdTools
import com.video.common.db.RoomDatabaseUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import server.ContentServer
import java.nio.file.Files
import java.nio.file.Paths

/** The detail page's content ad (1100000001, preloaded on home) and in-stream ad (1100000008). */
@RunWith(RobolectricTestRunner::class)
class VideoDetailAdsTest {
    private lateinit var server: ContentServer

    /** Starts the server on the catalogue with [edits], logs in and stores its ad list as the splash does. */
    private fun start(vararg edits: Pair<String, String>) {
        // Each edit is a plain text replacement, so a "from" that does not appear exactly, spacing
        // included, changes nothing and gives no error; the result goes to a new temp file, so the
        // default data file itself is never altered.
        var catalogue = String(Files.readAllBytes(Paths.get(ContentServer.DEFAULT_DATA)), Charsets.UTF_8)
        for ((from, to) in edits) catalogue = catalogue.replace(from, to)
        val data = Files.createTempFile("catalogue", ".json")
        Files.write(data, catalogue.toByteArray(Charsets.UTF_8))
        // With both singletons null, the next getInstance opens databases for this test's
        // application instead of reusing an earlier test's.
        RoomDatabaseUtils.instance = null
        AdRoomUtils.instance = null
        // the slots and the open ad keep their state in statics across the tests of this JVM
        PreloadAdSlot.INSTANCE.reset(true)
        PreloadAdSlot.INSTANCE.adConfig = null
        PreloadAdSlot.INSTANCE.adLoader = null
        for (slot in listOf(BannerAdSlot1100000008.INSTANCE, AdSlot1100000011.INSTANCE)) {
            slot.release(true)
            slot.adGroup = null
            slot.loader = null
        }
        ReOpenAdTools.loadedAd = null
        ReOpenAdTools.adLoaded = false
        ReOpenAdTools.adConfig = null // a splash test's open-ad config: Home would show that ad first
        com.google.android.gms.ads.AdStandIn.failLoads = false
        // Port 0 lets the system choose a free port; baseUrl() then gives the address this test
        // uses for its URL checks.
        server = ContentServer.start(0, data, 0)
        System.setProperty("xmys.baseUrl", server.baseUrl())
        // The cached retrofit is cleared only after the property is set, so the client is built
        // again for this server rather than kept from an earlier test.
        ApiClient.getInstance().retrofit = null
        FakeAndroidKeyStore.install()
        // runBlocking holds the test until the token call returns, so the ad list request below
        // goes out already logged in.
        runBlocking { MainViewModel().getToken() }

        // Either callback fills stored, so the wait ends on success or on error; an onSuccess with
        // a null list leaves it null, and the wait then runs out before the assert fails with
        // "null".
        var stored: Any? = null
        val viewModel = AdViewModel()
        val callback = object : MessageCallback<List<AdGroup>> {
            override fun onError(message: String?) { stored = message }
            override fun onSuccess(response: List<AdGroup>?) { stored = response }
        }
        // Both continuations receive the same empty reference, so whatever one stores in it the
        // other reads.
        val version = kotlin.jvm.internal.Ref.ObjectRef<Long>()
        viewModel.launchRequest(SplashAdListContinuation(viewModel, version, callback, null),
            SplashAdRequestContinuation(viewModel, version, null), AdListCallback(viewModel, callback))
        idleUntil(20_000, 50) { stored != null }
        // When the request failed, stored holds the error message, and it becomes the assertion's
        // text.
        assertTrue(stored.toString(), stored is List<*>)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("xmys.baseUrl")
    }

    /**
     * True only when the newest dialog exists, is showing and has an "Ad" label somewhere in its
     * window; with no dialog yet the let gives null, and == true turns that into false.
     */
    private fun adDialogShowing() = ShadowDialog.getLatestDialog()?.let { it.isShowing && hasAdText(it.window!!.decorView) } == true

    private fun openDetail(): VideoDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 2001L)
        return Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Walks the view tree depth first and needs an exact match, so a TextView reading "Ads" or "
     * Ad" does not count.
     */
    private fun hasAdText(view: View): Boolean =
        (view is TextView && view.text.toString() == "Ad") ||
            (view is ViewGroup && (0 until view.childCount).any { hasAdText(view.getChildAt(it)) })

    @Test
    fun theAdPreloadedOnHomeShowsBeforeTheContentAndTheNextOneAtTheEpisodeChange() {
        // no wait between two loads of the slot (plan B), so the next ad is loaded as soon as one closes
        start("\"interval\": 60," to "\"interval\": 0,")
        // Building the home screen starts the preload; the wait ends once the slot's loader
        // reports an ad loaded.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil(20_000, 50) { PreloadAdSlot.INSTANCE.adLoader?.loaded == true }
        // The loader is kept so the later wait can tell it apart by identity from the one loaded
        // after this ad has been shown.
        val preloaded = PreloadAdSlot.INSTANCE.adLoader

        val activity = openDetail()
        idleUntil(20_000, 50) { adDialogShowing() }
        // While the ad dialog is up the page has no detail yet: the content comes only after the
        // ad.
        assertNull(activity.videoDetail)
        val first = ShadowDialog.getLatestDialog()
        first.dismiss()
        // Dismissing the ad lets the page load its content, and the player gets episode 1's
        // stream.
        idleUntil(20_000, 50) { activity.binding.videoPlayer.videoUrl == server.baseUrl() + "media/2001/1/index.m3u8" }
        // A different loader that is also loaded shows the slot loaded its next ad once the first
        // was used; with the interval edited to 0 this happens without waiting.
        idleUntil(20_000, 50) { PreloadAdSlot.INSTANCE.adLoader !== preloaded && PreloadAdSlot.INSTANCE.adLoader?.loaded == true }

        // Adapter position 1 is the second episode; the new ad must be a different dialog from the
        // dismissed one.
        activity.binding.episodeRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil(20_000, 50) { ShadowDialog.getLatestDialog() !== first && adDialogShowing() }
        // The player already holds episode 2's stream while this second ad shows.
        assertEquals(server.baseUrl() + "media/2001/2/index.m3u8", activity.binding.videoPlayer.videoUrl)
    }

    @Test
    fun theInStreamAdShowsDuringTheEpisode() {
        // No edits: the default catalogue with its own interval.
        start()
        val activity = openDetail()
        val player = activity.binding.videoPlayer
        // The in-stream ad is looked for only under the controller's buffer ad root, not anywhere
        // on the page.
        val bufferAdRoot = player.binding.controller.getBufferAdRoot()
        idleUntil(20_000, 50) { hasAdText(bufferAdRoot) }

        assertEquals(View.VISIBLE, bufferAdRoot.visibility)
        assertEquals(server.baseUrl() + "media/2001/1/index.m3u8", player.videoUrl)
        // A progress below the duration shows the ad appeared while the episode was still playing,
        // not after it ended.
        assertTrue(player.getCurrentProgress() < player.binding.playerView.getDuration())
    }
}
