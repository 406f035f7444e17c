/*
 * Builds the unlock-more screen against a local content server and waits until its recycler has an
 * adapter. It checks the nav request, the three category names in order and the second row's
 * label. A tap on that row must start CategoryActivity with a Genre parcel for it. The rule is
 * given a step that clears the Room database singleton.
 */
package com.video

import android.view.View
import android.widget.TextView
import app.net.ContentServerRule
import app.net.idleUntil
import app.search.AreaAdapter
import com.findtv.xmys.R
import com.video.common.bean.Genre
import com.video.common.db.RoomDatabaseUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The "unlock more" screen lists the server's extra categories, and a tap opens that category. */
@RunWith(RobolectricTestRunner::class)
class UnlockMoreActivityTest {
    @get:Rule
    val content = ContentServerRule { RoomDatabaseUtils.instance = null }
    private val server get() = content.server

    /**
     * A MeasureSpec in EXACTLY mode, so the recycler takes exactly the given size.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    @Test
    fun listsTheServersCategoriesAndATapOpensThatCategory() {
        val activity = Robolectric.buildActivity(UnlockMoreActivity::class.java).setup().get()
        val recycler = activity.getBinding().recycler
        idleUntil { recycler.adapter != null }
        assertTrue(server.paths.toString(), server.paths.contains("/ctaid/user/doUnlockNav.do"))

        val adapter = recycler.adapter as AreaAdapter
        assertEquals(listOf("剧集", "动漫", "纪录片"), adapter.areas.map { it.name })
        // The recycler is measured and laid out by hand at 480 by 800, which gives it room to bind
        // rows, so a holder exists for position 1.
        recycler.measure(exactly(480), exactly(800))
        recycler.layout(0, 0, 480, 800)
        val row = recycler.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("动漫", row.findViewById<TextView>(R.id.tvArea).text.toString())

        row.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CategoryActivity::class.java.name, next.component!!.className)
        // id and genre_id differ for the same category (2 and 4), so both fields are checked.
        val genre = next.getParcelableExtra<Genre>("genre")!!
        assertEquals("动漫", genre.name)
        assertEquals(2, genre.id)
        assertEquals(4, genre.genre_id)
    }
}
