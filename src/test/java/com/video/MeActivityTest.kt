package com.video

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.base.OnNoDoubleClickListener
import app.crypto.NoDoubleClickListener
import app.net.ApiClient
import app.net.FakeAndroidKeyStore
import app.viewmodel.MainViewModel
import com.findtv.xmys.R
import com.video.base.BaseApplication
import com.video.common.db.RoomDatabaseUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ContentServer
import java.nio.file.Paths
import java.time.Duration

/** J23 share: the Me screen's share button copies the link that the home config sent. */
@RunWith(RobolectricTestRunner::class)
class MeActivityTest {
    private lateinit var server: ContentServer

    @Before
    fun start() {
        RoomDatabaseUtils.instance = null
        // a new process starts unrestricted; an earlier test of this JVM may have left it on
        BaseApplication.isDebug = false
        server = ContentServer.start(0, Paths.get(ContentServer.DEFAULT_DATA), 0)
        System.setProperty("xmys.baseUrl", server.baseUrl())
        ApiClient.getInstance().retrofit = null
        FakeAndroidKeyStore.install()
        runBlocking { MainViewModel().getToken() }
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("xmys.baseUrl")
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun shareAndReadClipboard(me: MeActivity): String {
        OnNoDoubleClickListener.Companion.lastClickTime = 0
        me.findViewById<android.view.View>(R.id.btnShare).performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return clipboard.primaryClip!!.getItemAt(0).text.toString()
    }

    @Test
    fun shareCopiesTheServersShareUrlAfterHomeLoaded() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.adapter.data.isNotEmpty() && RoomDatabaseUtils.getInstance().homeDao().getHomeModel() != null }
        NoDoubleClickListener.ClickTimeHolder.lastClickTime = 0
        main.binding.overlayLayout.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MeActivity::class.java.name, intent.component!!.className)
        val me = Robolectric.buildActivity(MeActivity::class.java, intent).setup().get()

        assertEquals(server.baseUrl() + "share", shareAndReadClipboard(me))
    }

    @Test
    fun withoutHomeConfigShareCopiesTheManifestLink() {
        val me = Robolectric.buildActivity(MeActivity::class.java, Intent().putExtra("key_search_gender", 1)).setup().get()

        assertEquals("http://api.example/share", shareAndReadClipboard(me))
    }
}
