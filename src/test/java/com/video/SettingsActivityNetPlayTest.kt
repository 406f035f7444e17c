package com.video

import android.content.Context
import android.os.Looper
import app.net.ApiClient
import app.net.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ContentServer
import java.nio.file.Paths

/** J19: the settings screen's mobile-data switch stores is_net_play in mobile_tv_download. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityNetPlayTest {
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        // the screen's version check goes to the local server
        server = ContentServer.start(0, Paths.get(ContentServer.DEFAULT_DATA), 2)
        System.setProperty("xmys.baseUrl", server.baseUrl())
        ApiClient.getInstance().retrofit = null
        FakeAndroidKeyStore.install()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("xmys.baseUrl")
    }

    @Test
    fun mobileDataSwitchStoresNetPlay() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val prefs = activity.getSharedPreferences("mobile_tv_download", Context.MODE_PRIVATE)
        val switch = activity.binding.switchCheckBox
        assertFalse(switch.isChecked)

        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.getBoolean("is_net_play", false))

        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.getBoolean("is_net_play", true))
    }
}
