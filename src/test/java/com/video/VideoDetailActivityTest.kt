package com.video

import ad.slot.PreloadAdSlot
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.ad.model.AdGroup
import app.callbacks.ToastHolder
import app.dialog.CommonDialog
import app.net.ApiClient
import app.net.ContentServerRule
import app.net.MessageCallback
import app.net.idleUntil
import app.viewmodel.AdListCallback
import app.viewmodel.AdViewModel
import app.viewmodel.SplashAdListContinuation
import app.viewmodel.SplashAdRequestContinuation
import com.google.android.gms.ads.AdStandIn
import com.obleza.adutils.db.AdRoomUtils
import com.video.adapter.RecommendPortraitListAdapter
import com.video.base.BaseApplication
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.HistoryVideoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ContentServer
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration

/**
 * Watch a video online, unlock an episode with a rewarded ad, related videos,
 * mark/unmark favourite and cast to a TV, on the detail page against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {
    @get:Rule
    val content = ContentServerRule {
        RoomDatabaseUtils.instance = null
        AdRoomUtils.instance = null
        // the content ad slot keeps an earlier test's loaded ad: the page would show it and hold back its content
        PreloadAdSlot.INSTANCE.reset(true)
        PreloadAdSlot.INSTANCE.adConfig = null
        PreloadAdSlot.INSTANCE.adLoader = null
    }
    private val server get() = content.server

    /** Opens the detail page of catalogue video 2001 (长安旧梦, 36 of 40 episodes out) as the other screens do. */
    private fun openDetail(videoId: Long = 2001L): VideoDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", videoId)
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        idleUntil(step = 20) { activity.videoDetail != null && activity.binding.videoPlayer.videoUrl != null }
        return activity
    }

    @Test
    fun showsTitleAndEpisodesAndPlaysTheFirstEpisodeFromTheServer() {
        val activity = openDetail()

        assertTrue(server.paths.toString(), server.paths.contains("/ctaid/user/detail/2001.do"))
        assertEquals("长安旧梦", activity.binding.tvInfoTitle.text.toString())
        assertEquals("已更新36集 / 共40集", activity.binding.tvEpisodeCount.text.toString())
        assertEquals(36, activity.episodeAdapter.data.size)
        assertEquals(server.baseUrl() + "media/2001/1/index.m3u8", activity.binding.videoPlayer.videoUrl)
    }

    @Test
    fun theRelatedVideosOfItsTypeShowUnderThePlayerAndATapOpensThatVideo() {
        BaseApplication.isDebug = false // a debug build would open VideoTubeActivity instead
        val page = Robolectric.buildActivity(VideoDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 2001L)).setup()
        val activity = page.get()
        val list = activity.binding.detailRecommendView.binding.recyclerRecommend
        idleUntil(step = 20) { list.findViewHolderForAdapterPosition(1) != null }

        assertTrue(server.paths.toString(), server.paths.contains("/ctaid/user/related/2.do")) // 2001's type_id
        assertEquals(listOf(2001, 2002, 2003, 2004), (list.adapter as RecommendPortraitListAdapter).data.map { it.id })
        assertTrue(list.layoutManager!!.getBottomDecorationHeight(list.getChildAt(0)) > 0) // rows spaced apart
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, next.component!!.className)
        page.newIntent(next) // singleTask: Android hands the intent to the open page
        idleUntil(step = 20) { activity.binding.tvInfoTitle.text.toString() == "城南小事" } // 2002
    }

    @Test
    fun heartButtonStoresThenRemovesTheFavourite() {
        val activity = openDetail()
        val favorites = RoomDatabaseUtils.getInstance().downloadDao
        assertNull(favorites.getById(2001L))

        // the 500 ms click filter's time is one static: an earlier test of this JVM may just have clicked
        app.crypto.NoDoubleClickListener.ClickTimeHolder.lastClickTime = 0
        activity.binding.btnFavorite.performClick()
        idleUntil(step = 20) { activity.videoDetail?.isFavorite == true }
        val stored = favorites.getById(2001L)
        assertEquals("长安旧梦", stored?.name)

        Thread.sleep(600) // the button takes one click per 500 ms
        activity.binding.btnFavorite.performClick()
        idleUntil(step = 20) { activity.videoDetail?.isFavorite == false }
        assertNull(favorites.getById(2001L))
    }

    /** A finger's tap on the screen in the middle of [view], a second after the last one (not a double tap). */
    private fun tap(activity: VideoDetailActivity, view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    @Test
    fun aTapOnThePlayerShowsItsControlsAndTheirPlayButtonPauses() {
        val activity = openDetail()
        val player = activity.binding.videoPlayer
        idleUntil(step = 20) { player.binding.playerView.isPrepared() && player.binding.playerView.isPlaying() }

        tap(activity, player)
        val controls = player.binding.controller.binding
        assertTrue(controls.layoutController.isShown && controls.btnLebo.isShown)
        tap(activity, controls.layoutPlay)
        assertFalse(player.binding.playerView.isPlaying())
    }

    @Test
    fun theRewardedAdUnlocksTheTappedEpisodeAndAFreeEpisodePlaysWithoutTheLock() {
        // the splash's step: the server's ad list into the ads database (slot 1100000003 is the unlock ad)
        AdStandIn.failLoads = false
        val vm = AdViewModel()
        var ads: Any? = null
        val stored = object : MessageCallback<List<AdGroup>> {
            override fun onError(msg: String) { ads = msg }
            override fun onSuccess(t: List<AdGroup>) { ads = t }
        }
        val version = kotlin.jvm.internal.Ref.ObjectRef<Long>()
        vm.launchRequest(SplashAdListContinuation(vm, version, stored, null),
            SplashAdRequestContinuation(vm, version, null), AdListCallback(vm, stored))
        idleUntil(step = 20) { ads is List<*> }

        val activity = openDetail(2003L) // 雾中来信: 12 of 30 episodes out, the last 6 locked
        val player = activity.binding.videoPlayer
        val lock = player.binding.lockUIContainer
        fun pick(index: Int) {
            idleUntil(step = 20) { activity.binding.episodeRecyclerView.findViewHolderForAdapterPosition(index) != null }
            activity.binding.episodeRecyclerView.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun episode(n: Int) = server.baseUrl() + "media/2003/$n/index.m3u8"

        pick(6)
        assertTrue(lock.isShown)
        val shown = ShadowDialog.getShownDialogs().size
        player.binding.layoutUnLock.performClick()
        idleUntil(step = 20) { ShadowDialog.getShownDialogs().size > shown && ShadowDialog.getLatestDialog().isShowing }
        ShadowDialog.getLatestDialog().dismiss() // the stand-in's rewarded ad, closed after its reward
        idleUntil(step = 20) { player.videoUrl == episode(7) }
        assertFalse(lock.isShown)

        pick(7)
        assertTrue(lock.isShown)
        assertEquals(episode(7), player.videoUrl)

        pick(1)
        idleUntil(step = 20) { player.videoUrl == episode(2) }
        assertFalse(lock.isShown)
    }

    @Test
    fun aVideoWhoseOnlySourceHasNoEpisodesShowsOneAllSourcesFailedDialogAndPlaysNothing() {
        // 长安旧梦 with no episode out yet: its one source comes with an empty episode list
        val catalogue = String(Files.readAllBytes(Paths.get(ContentServer.DEFAULT_DATA)), Charsets.UTF_8)
        assertTrue(catalogue.contains("\"updated\": 36,"))
        val data = Files.createTempFile("catalogue", ".json")
        Files.write(data, catalogue.replace("\"updated\": 36,", "\"updated\": 0,").toByteArray(Charsets.UTF_8))
        val empty = ContentServer.start(0, data, 0)
        try {
            System.setProperty("xmys.baseUrl", empty.baseUrl())
            ApiClient.getInstance().retrofit = null
            val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 2001L)
            val activity = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
            idleUntil(step = 20) { activity.videoDetail != null && activity.commonDialog?.isShowing == true }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            assertTrue(empty.paths.toString(), empty.paths.contains("/ctaid/user/detail/2001.do"))
            // only the source switch's error: a second play attempt would turn the one dialog into "暂无片源"
            assertEquals(listOf("所有片源都无法播放"), ShadowDialog.getShownDialogs().distinct().map { (it as CommonDialog).message })
            assertNull(activity.binding.videoPlayer.videoUrl)
        } finally {
            empty.stop()
            Files.delete(data)
        }
    }

    @Test
    fun aVideoWithHistoryStartsAtItsSavedEpisodeAndPosition() {
        RoomDatabaseUtils.getInstance().homeDao.insert(HistoryVideoEntity().apply {
            videoId = 2001; name = "长安旧梦"; episode = 2; progress = 3500; data = 1
        })
        val activity = openDetail()

        assertEquals(server.baseUrl() + "media/2001/3/index.m3u8", activity.binding.videoPlayer.videoUrl)
        assertTrue(activity.binding.videoPlayer.binding.playerView.getCurrentPosition() >= 3500)
    }

    @Test
    fun theCastButtonPlaysTheEpisodeOnTheTvAndLocalPlaybackGoesOnFromTheCastsPosition() {
        ToastHolder.toast = null // one toast is kept for the app: an earlier test's would show elsewhere
        val activity = openDetail()
        val player = activity.binding.videoPlayer
        idleUntil(step = 20) { player.binding.playerView.isPrepared() }
        tap(activity, player)
        tap(activity, player.binding.controller.binding.btnLebo)
        idleUntil(step = 20) { player.leboDialog?.isShowing == true && player.castLoadingDialog != null }
        assertEquals("投屏成功，正在加载视频!", ShadowToast.getTextOfLatestToast())
        idleUntil(step = 20) { player.castLoadingDialog?.isShowing == false } // closed as the cast started
        assertFalse(player.binding.playerView.isPlaying())

        // the TV plays the episode's 20 s to the end, the last position it reported was 19 s
        idleUntil(30_000, 20) { player.leboDialog?.isShowing == false }
        assertTrue(player.binding.playerView.isPlaying())
        assertTrue(player.binding.playerView.getCurrentPosition() in 19_000L until 20_000L)
    }
}
