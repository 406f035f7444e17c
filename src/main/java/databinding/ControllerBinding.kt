/*
 * Holds twenty-eight views of the video control layout as constructor properties, the first being
 * the RelativeLayout root. Each is exposed to Java as a public final field through @JvmField, and
 * getRoot returns root. The binding does no lookups. Because many parameters share types such as
 * FrameLayout, ImageView and TextView, named arguments guard against swaps. Kotlin's non-null
 * parameter types make a null argument from Java fail as soon as the constructor is called.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.video.videoplayer.ControllerEpisodeListView
import com.video.videoplayer.RightControllerView

/**
 * View binding of layout/view_video_control.xml, written by hand. VideoControllerView looks the
 * views up and passes them by name.
 */
class ControllerBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val btnLebo: ImageView,
    @JvmField val btnLock: ImageView,
    @JvmField val btnReplay: TextView,
    @JvmField val bufferAdRoot: FrameLayout,
    @JvmField val episodeView: ControllerEpisodeListView,
    @JvmField val errorLayout: LinearLayout,
    @JvmField val ivVideo: ImageView,
    @JvmField val layoutController: ConstraintLayout,
    @JvmField val btnNext: ImageView,
    @JvmField val layoutPlay: FrameLayout,
    @JvmField val layoutVideoTop: ConstraintLayout,
    @JvmField val layoutZoom: FrameLayout,
    @JvmField val pauseAdRoot: FrameLayout,
    @JvmField val seekBar: SeekBar,
    @JvmField val speedClarityView: RightControllerView,
    @JvmField val bufferAdTimeTextView: TextView,
    @JvmField val tvClarity: TextView,
    @JvmField val tvEpisode: TextView,
    @JvmField val tvRadio: TextView,
    @JvmField val tvSpeed: TextView,
    @JvmField val tvTimes: TextView,
    @JvmField val tvVideoTime: TextView,
    @JvmField val tvVideoTitle: TextView,
    @JvmField val videoPb: ProgressBar,
    @JvmField val viewBack: FrameLayout,
    @JvmField val viewPlay: View,
    @JvmField val viewZoom: View
) : ViewBinding {
    override fun getRoot(): View = root
}
