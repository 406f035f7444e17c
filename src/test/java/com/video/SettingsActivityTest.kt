/*
 * Drives SettingsActivity and the PathActivity it opens, against a local ContentServer whose
 * catalogue copy sets the upgrade's version_number per test. start resets what one JVM keeps
 * across tests: the database instance, DownloadConfig's preferences and both download managers. It
 * then points the API client at the server and fetches a token. stopServer undoes the property,
 * the preferences and the click guard. The SdCardContext shadow and the sdCard field give the
 * storage test a second external files directory.
 */
package com.video

import android.os.Environment
import android.os.Looper
import android.view.View
import app.base.OnNoDoubleClickListener
import app.dialog.CommonDialog
import app.download.DownloadConfig
import app.net.ApiClient
import app.net.FakeAndroidKeyStore
import app.net.idleUntil
import app.viewmodel.MainViewModel
import com.findtv.xmys.R
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.DownloadEntity
import com.video.common.db.entity.HomeModel
import com.video.common.db.entity.SourceUrlModel
import com.video.common.db.entity.VersionEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import server.ContentServer
import video.cache.download.DownloadCacheManager
import video.cache.storage.StorageCacheManager
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

/** Settings (mobile-data switch, clear cache, version row) and the storage screen it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private lateinit var server: ContentServer

    /** The screen's version check goes to the local server, whose upgrade entry has [versionNumber]. */
    private fun start(versionNumber: Int = 2) {
        val catalogue = String(Files.readAllBytes(Paths.get(ContentServer.DEFAULT_DATA)), Charsets.UTF_8)
        val data = Files.createTempFile("catalogue", ".json")
        // replace swaps every "version_number": 2, so with the default of 2 the file is written
        // back unchanged.
        Files.write(data, catalogue.replace("\"version_number\": 2", "\"version_number\": $versionNumber").toByteArray(Charsets.UTF_8))
        RoomDatabaseUtils.instance = null
        // DownloadConfig keeps the preferences of the first test's application: start them empty;
        // the download managers an earlier test made watch that application's network
        DownloadConfig.getInstance().prefs.edit().clear().commit()
        StorageCacheManager.downloadManager = null
        DownloadCacheManager.downloadManager = null
        server = ContentServer.start(0, data, 0)
        System.setProperty("xmys.baseUrl", server.baseUrl())
        ApiClient.getInstance().retrofit = null
        FakeAndroidKeyStore.install()
        runBlocking { MainViewModel().getToken() }
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("xmys.baseUrl")
        DownloadConfig.getInstance().prefs.edit().clear().commit()
        // the next test's first click must not fall in this one's double-click window
        OnNoDoubleClickListener.Companion.lastClickTime = 0
    }

    private fun click(view: View) {
        // Resets the guard before each click, so clicks in quick succession within one test are
        // all delivered. Idling afterwards lets their handlers finish before the assertions.
        OnNoDoubleClickListener.Companion.lastClickTime = 0
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settings as the Me screen's settings button opens it. */
    private fun openSettings(): SettingsActivity {
        val me = Robolectric.buildActivity(MeActivity::class.java).setup().get()
        OnNoDoubleClickListener.Companion.lastClickTime = 0
        me.findViewById<View>(R.id.btnSetting).performClick()
        val intent = shadowOf(me).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    }

    @Test
    fun mobileDataSwitchStoresNetPlay() {
        start()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val switch = activity.binding.switchCheckBox
        // The preferences were cleared in start, so isNetPlay begins off and the switch begins
        // unchecked.
        assertFalse(switch.isChecked)

        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Each click flips the stored value, which is read back through DownloadConfig rather than
        // from the view.
        assertTrue(DownloadConfig.getInstance().isNetPlay)

        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(DownloadConfig.getInstance().isNetPlay)
    }

    @Test
    fun clearCacheEmptiesTheCacheDirAndTablesButKeepsAoeAndAnalysis() {
        start()
        // One file under the external cache dir. Its 3 * 1024 * 1024 bytes are what the size label
        // shows as 3M.
        val page = File(RoomDatabaseUtils.appContext.externalCacheDir, "json/page")
        page.parentFile!!.mkdirs()
        page.writeBytes(ByteArray(3 * 1024 * 1024))
        val db = RoomDatabaseUtils.getInstance()
        val analysis = arrayListOf(SourceUrlModel().apply { sourceId = 3 })
        // The stored home config has aoe, analysis and a shareUrl. Clearing must keep the first
        // two and null shareUrl, as the final checks require.
        db.homeDao().insert(HomeModel(1L, "aoe-1", 1, arrayListOf(), analysis, "http://share"))
        // A version row for type 1000400001, which the clear must delete.
        db.versionDao().insert(VersionEntity().apply { type = 1000400001; version = 5 })
        val settings = openSettings()
        assertEquals("3M", settings.binding.memorySizeText.text.toString())

        click(settings.binding.clearMemoryLayout)

        // After the click the label reads 0M and the page file is gone.
        assertEquals("0M", settings.binding.memorySizeText.text.toString())
        assertFalse(page.exists())
        assertNull(db.versionDao().getVersion(1000400001))
        val home = db.homeDao().find()!!
        assertEquals("aoe-1", home.aoe)
        assertEquals(3, home.analysis!![0].sourceId)
        assertNull(home.shareUrl)
    }

    @Test
    fun versionRowOffersTheServersNewerVersion() {
        start(versionNumber = 2)
        val settings = openSettings()
        // updateInfo is set once the check's reply arrives. With version_number 2 the row shows
        // the update string, while the next test's 1 gives the latest string.
        idleUntil(step = 20) { settings.updateInfo != null }
        assertEquals(settings.getString(R.string.update), settings.binding.redUpdateTv.text.toString())

        click(settings.binding.versionUpdateRl)
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertTrue(dialog.isShowing)
        // The dialog shows the update log in its titleText, with the parts separated by ;\n.
        assertEquals("修复已知问题;\n优化播放体验", dialog.getBinding().titleText.text.toString())
    }

    @Test
    fun versionRowSaysLatestWhenTheServerHasNoNewerVersion() {
        start(versionNumber = 1)
        val settings = openSettings()
        // the progress bar starts hidden, so wait for the reply's text instead
        idleUntil(step = 20) { settings.binding.redUpdateTv.text.isNotEmpty() }
        assertEquals(settings.getString(R.string.latest), settings.binding.redUpdateTv.text.toString())

        click(settings.binding.versionUpdateRl)
        // No dialog was created at all during this test.
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** Robolectric's context has one external files dir; this one adds an SD card's. */
    @Implements(className = "android.app.ContextImpl")
    class SdCardContext : ShadowContextImpl() {
        /**
         * Returns the app's own external files dir first and sdCard second. sdCard must be set
         * before anything calls this, and the test sets it before openSettings.
         */
        @Implementation
        override fun getExternalFilesDirs(type: String?): Array<File> = arrayOf(getExternalFilesDir(type), sdCard)
    }

    @Test
    @Config(shadows = [SdCardContext::class])
    fun storageScreenShowsSpaceAndSwitchingToTheSdCardRelabelsSettings() {
        start()
        // ShadowStatFs counts 4096-byte blocks. 2,621,440 blocks total make 10G, 524,288 free make
        // 2G and 262,144 available make 1G. The label shows 1G, so it reports the available count,
        // not the free one.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_621_440, 524_288, 262_144)
        val sd = Files.createTempDirectory("sdcard").toFile().also { sdCard = it }
        val settings = openSettings()
        // With cleared preferences the download path starts inside the app, so the label reads
        // phone_store.
        assertEquals(settings.getString(R.string.phone_store), settings.binding.downloadPathTv.text.toString())
        click(settings.binding.saveDataLayout)
        val intent = shadowOf(settings).nextStartedActivity
        val path = Robolectric.buildActivity(PathActivity::class.java, intent).setup().get()
        assertEquals("总空间 10G，可用 1G", path.binding.storeInfoTv.text.toString())

        click(path.binding.outStoreRl)
        // Waits until the path has left the app directories; it must then equal the SD dir
        // exactly, and Settings must now show sd_store.
        idleUntil(step = 20) { !DownloadConfig.getInstance().isPathInApp(DownloadConfig.getInstance().downloadPath) }
        assertEquals(sd.absolutePath, DownloadConfig.getInstance().downloadPath)
        assertEquals(settings.getString(R.string.sd_store), settings.binding.downloadPathTv.text.toString())

        // with a download stored, going back to the phone asks first and keeps the path
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(DownloadEntity("http://127.0.0.1/a.m3u8"))
        val sdPath = DownloadConfig.getInstance().downloadPath
        click(path.binding.phoneRl)
        idleUntil(step = 20) { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(settings.getString(R.string.switch_path_msg), dialog.getBinding().titleText.text.toString())
        // secondButton closes the dialog, and the download path stays on the SD dir.
        dialog.getBinding().secondButton.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(sdPath, DownloadConfig.getInstance().downloadPath)
    }

    companion object {
        /**
         * Kept on the companion so that the shadow, which Robolectric creates itself, can reach
         * the directory the test made. Being lateinit, reading it before the test sets it throws.
         */
        lateinit var sdCard: File
    }
}
