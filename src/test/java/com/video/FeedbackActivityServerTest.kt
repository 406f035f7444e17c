package com.video

import android.os.Looper
import app.net.ApiClient
import app.net.FakeAndroidKeyStore
import com.video.common.bean.FeedbackInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ContentServer
import java.nio.file.Paths

/** J21: a message sent through the feedback screen comes back in its list with the server's reply. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityServerTest {
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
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

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun sentMessageIsListedWithTheServersReply() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // the first load: the server's system notice only
        idleUntil { activity.adapter.data.isNotEmpty() }

        activity.binding.feedbackInputEt.setText("  player [x] stutters ")
        activity.binding.feedbackSendTv.performClick()
        // sent as trimmed, with brackets as braces, and echoed in the list
        idleUntil { activity.adapter.data.any { it.msg == "player {x} stutters" } }
        assertEquals("", activity.binding.feedbackInputEt.text.toString())

        activity.loadFeedbacks()
        idleUntil { activity.adapter.data.any { it.roleId == 2 && it.msg?.contains("player {x} stutters") == true } }
        val list: List<FeedbackInfo> = activity.adapter.data
        val sent = list.indexOfFirst { it.roleId == 1 && it.msg == "player {x} stutters" }
        assertTrue(sent >= 0)
        assertEquals(2, list[sent + 1].roleId)
        assertEquals("已收到您的反馈：player {x} stutters", list[sent + 1].msg)
    }
}
