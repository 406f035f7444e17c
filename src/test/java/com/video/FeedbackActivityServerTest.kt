/*
 * Runs FeedbackActivity against the rule's server with tokenSeconds = 2 and login = false. The
 * texts helper walks a view tree and collects every TextView's text, so the tests can find the
 * notice whatever row holds it. The tests check where the list sits relative to the input bar, and
 * that a shown notice is reported to the server but not kept in the thread. They also check that a
 * sent message is cleaned up, echoed in the list and answered by the server after a reload.
 */
package com.video

import android.os.Looper
import app.net.ContentServerRule
import app.net.idleUntil
import com.video.common.bean.FeedbackInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A message sent through the feedback screen comes back in its list with the server's reply. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityServerTest {
    @get:Rule
    val content = ContentServerRule(tokenSeconds = 2, login = false)
    private val server get() = content.server

    /**
     * Recurses depth first in child order, passing the same list down so that one call gathers the
     * whole tree.
     */
    private fun texts(view: View, into: MutableList<String> = ArrayList()): List<String> {
        if (view is TextView) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    private val notice = "有问题请在这里留言，我们会尽快回复。"

    @Test
    fun threadFillsTheScreenAboveTheInputBar() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        idleUntil(10_000) { activity.adapter.data.isNotEmpty() }
        // After the data arrives, another 100 ms of main-looper time lets layout settle, so
        // heights and edges are final before they are compared.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

        val list = activity.binding.feedbackRc
        assertTrue(list.height > 0)
        // The list's bottom edge must equal the top of the input field's parent, so the list ends
        // exactly where that bar begins.
        assertEquals(list.bottom, (activity.binding.feedbackInputEt.parent as View).top)
        assertTrue(texts(list).toString(), texts(list).contains(notice))
    }

    @Test
    fun shownNoticeIsReportedButNotAddedToTheThread() {
        Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        idleUntil(10_000) { server.noticesShown["1"]?.isNotEmpty() == true }
        // reported under this install's own id
        assertNotEquals("", server.noticesShown["1"]!!.single())

        // opened again: the thread holds nothing, the notice is shown once, from the server
        val again = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        idleUntil(10_000) { again.adapter.data.isNotEmpty() }
        // Exactly one row, roleId 2 with the notice text. If the notice reported on the first open
        // had been stored as a message, it would appear twice here.
        assertEquals(listOf(2 to notice), again.adapter.data.map { it.roleId to it.msg })
    }

    @Test
    fun sentMessageIsListedWithTheServersReply() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // the first load: the server's system notice only
        idleUntil(10_000) { activity.adapter.data.isNotEmpty() }

        activity.binding.feedbackInputEt.setText("  player [x] stutters ")
        activity.binding.feedbackSendTv.performClick()
        // sent as trimmed, with brackets as braces, and echoed in the list
        idleUntil(10_000) { activity.adapter.data.any { it.msg == "player {x} stutters" } }
        // A successful send also empties the input field.
        assertEquals("", activity.binding.feedbackInputEt.text.toString())

        // Reloading from the server brings back its reply; the wait is for a roleId 2 row that
        // quotes the sent text.
        activity.loadFeedbacks()
        idleUntil(10_000) { activity.adapter.data.any { it.roleId == 2 && it.msg?.contains("player {x} stutters") == true } }
        val list: List<FeedbackInfo> = activity.adapter.data
        // The user's message is the roleId 1 row. The reply must be the very next row, so it is
        // read at sent + 1.
        val sent = list.indexOfFirst { it.roleId == 1 && it.msg == "player {x} stutters" }
        assertTrue(sent >= 0)
        assertEquals(2, list[sent + 1].roleId)
        assertEquals("已收到您的反馈：player {x} stutters", list[sent + 1].msg)
    }
}
