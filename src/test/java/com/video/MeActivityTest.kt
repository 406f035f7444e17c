/*
 * Checks which link MeActivity's share button puts on the clipboard. After MainActivity's first
 * load has stored the home config, it is the server's share URL; with no stored config it is the
 * fixed link in the second test. shareAndReadClipboard resets the double-click guard, clicks
 * btnShare and reads the first item of the application's ClipboardManager clip.
 */
package com.video

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.base.OnNoDoubleClickListener
import app.crypto.NoDoubleClickListener
import app.net.ContentServerRule
import app.net.idleUntil
import com.findtv.xmys.R
import com.video.base.BaseApplication
import com.video.common.db.RoomDatabaseUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Share: the Me screen's share button copies the link that the home config sent. */
@RunWith(RobolectricTestRunner::class)
class MeActivityTest {
    @get:Rule
    val content = ContentServerRule {
        RoomDatabaseUtils.instance = null
        // a new process starts unrestricted; an earlier test of this JVM may have left it on
        BaseApplication.isDebug = false
    }
    private val server get() = content.server

    private fun shareAndReadClipboard(me: MeActivity): String {
        // The guard keeps a shared last-click time; setting it to 0 lets this click through even
        // if another click came just before.
        OnNoDoubleClickListener.Companion.lastClickTime = 0
        me.findViewById<android.view.View>(R.id.btnShare).performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return clipboard.primaryClip!!.getItemAt(0).text.toString()
    }

    @Test
    fun shareCopiesTheServersShareUrlAfterHomeLoaded() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the stored HomeModel as well as the feed, because the share URL is expected to
        // come from the saved home config.
        idleUntil(step = 20) { main.adapter.data.isNotEmpty() && RoomDatabaseUtils.getInstance().homeDao().getHomeModel() != null }
        // The overlay click goes through NoDoubleClickListener, which keeps its own last-click
        // time, so that one is reset as well.
        NoDoubleClickListener.ClickTimeHolder.lastClickTime = 0
        main.binding.overlayLayout.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MeActivity::class.java.name, intent.component!!.className)
        val me = Robolectric.buildActivity(MeActivity::class.java, intent).setup().get()

        // The server's share URL is its base URL followed by share.
        assertEquals(server.baseUrl() + "share", shareAndReadClipboard(me))
    }

    @Test
    fun withoutHomeConfigShareCopiesTheManifestLink() {
        val me = Robolectric.buildActivity(MeActivity::class.java, Intent().putExtra("key_search_gender", 1)).setup().get()

        assertEquals("http://api.example/share", shareAndReadClipboard(me))
    }
}
