package com.video

import ad.slot.PreloadAdSlot
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.download.DownloadCallback
import app.download.DownloadConfig
import app.download.DownloadManager
import app.download.M3u8DownloadTask
import app.net.ContentServerRule
import app.net.idleUntil
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.DownloadHelper
import com.obleza.adutils.db.AdRoomUtils
import com.video.common.db.RoomDatabaseUtils
import com.video.videoplayer.download.local.MDownloadService
import download.DownloadManagerProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * Download episodes: from the detail page's download button to a queued DownloadEntity; the
 * download service's progress notification, whose tap opens the downloads screen.
 */
@RunWith(RobolectricTestRunner::class)
class VideoDownloadActivityTest {
    @get:Rule
    val content = ContentServerRule {
        RoomDatabaseUtils.instance = null
        DownloadManager.instance = null // it keeps the database of the test that made it
        // an earlier test's ads database (the server's ad list) would make the reward prompt wait for its ad's timeout
        AdRoomUtils.instance = null
        // and the content ad slot's loaded ad would hold back the detail page's content
        PreloadAdSlot.INSTANCE.reset(true)
        PreloadAdSlot.INSTANCE.adConfig = null
        PreloadAdSlot.INSTANCE.adLoader = null
    }
    private val server get() = content.server

    @After
    fun stop() {
        DownloadManager.instance = null
    }

    /** The system reports a validated Wi-Fi network to the callbacks the application registered. */
    private fun onWifi() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        for (callback in shadowOf(connectivity).networkCallbacks) {
            callback.onCapabilitiesChanged(ShadowNetwork.newInstance(1), caps)
        }
    }

    @Before
    fun start() {
        onWifi()
        DownloadConfig.getInstance().updateDownloadPath(true, null) // the phone: not a path an earlier test's app stored
        // the device's storage: 4 GiB free where the download folder is
        ShadowStatFs.registerStats(File(DownloadConfig.getInstance().downloadPath), 1_048_576, 1_048_576, 1_048_576)
    }

    /** The download screen of 2001, opened from its detail page, past the reward prompt. */
    private fun openDownloadScreen(): VideoDownloadActivity {
        // the detail page of 2001 loads (and keeps) the video, its download button opens this screen
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 2001L)
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        idleUntil { detail.videoDetail != null }
        Thread.sleep(600) // buttons take one click per 500 ms
        detail.binding.btnDl.performClick()
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(VideoDownloadActivity::class.java.name, next.component!!.className)

        val activity = Robolectric.buildActivity(VideoDownloadActivity::class.java, next).setup().get()
        idleUntil { activity.episodeDialog?.isShowing == true && activity.adapter.data.isNotEmpty() }
        assertEquals(36, activity.adapter.data.size)

        // the reward prompt: any ad attempt lets the download go on
        Thread.sleep(600)
        activity.episodeDialog!!.binding.btnConfirm.performClick()
        idleUntil { activity.isLoading && activity.episodeDialog?.isShowing == false }
        assertTrue(!activity.isFinishing)
        return activity
    }

    @Test
    fun tappingAnEpisodeAfterTheAdPromptQueuesItsDownload() {
        val activity = openDownloadScreen()
        val url = server.baseUrl() + "media/2001/3/index.m3u8"
        val downloads = RoomDatabaseUtils.getInstance().favoriteDao
        assertNull(downloads.getByUrl(url))
        Thread.sleep(600)
        activity.binding.recyclerEpisode.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idleUntil { downloads.getByUrl(url) != null }

        val queued = downloads.getByUrl(url)
        assertNotNull(queued)
        assertEquals(2001, queued.videoId)
        assertEquals(2, queued.episodeIndex)
        assertEquals("第3集", queued.episodeName)
        assertEquals("长安旧梦", queued.videoName)
        assertEquals("1", queued.sourceWebUrl)
        assertEquals(1, downloads.getByUrlAndState("1", 2001).size)
    }

    @Test
    fun whileAnEpisodeDownloadsTheServiceShowsItsNotificationAndItsTapOpensTheDownloadsScreen() {
        val activity = openDownloadScreen()
        val app = RuntimeEnvironment.getApplication()
        Thread.sleep(600)
        activity.binding.recyclerEpisode.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idleUntil { shadowOf(app).peekNextStartedService() != null }
        val start = shadowOf(app).nextStartedService
        assertEquals(MDownloadService::class.java.name, start.component!!.className)

        // the system starts the service; while the download runs it shows its progress in the foreground
        val service = Robolectric.buildService(MDownloadService::class.java, start).create().startCommand(0, 1).get()
        idleUntil { shadowOf(service).lastForegroundNotification?.contentIntent != null }
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("download_channel", notification.channelId)

        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = app.packageManager.resolveActivity(shadowOf(app).nextStartedActivity, 0)
        assertEquals(DownloadDetailActivity::class.java.name, opened!!.activityInfo.name)
        // the download manager is one for the process: no download is left to the next test
        val downloads = DownloadManagerProvider.getDownloadManager().manager
        downloads.removeAllDownloads()
        idleUntil { downloads.currentDownloads.isEmpty() }
    }

    @Test
    fun aPlainFileHasNoPeriodsAndIsHandedToTheServiceAsAStartedDownload() {
        val app = RuntimeEnvironment.getApplication()
        var outcome = ""
        val helper = DownloadHelper.forMediaItem(app, MediaItem.fromUri(server.baseUrl() + "media/2001/film.mp4"))
        M3u8DownloadTask(0, app, helper, "film", object : DownloadCallback {
            override fun onSuccess() { outcome += "success" }
            override fun onFailure() { outcome += "failure" }
        }, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MDownloadService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals("success", outcome)
    }
}
