package app.ui.listener

import com.google.common.collect.CollectPreconditions
import com.findtv.xmys.R
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.g1_2
import androidx.fragment.app.FragmentManager
import app.callbacks.ContextUtils
import app.listeners.BillingSetupListener
import app.dialog.ConfirmDialog
import app.ui.dialog.DownloadRewardDialog
import app.ui.dialog.VideoQualityDialog
import app.ui.loading.LoadingFragment
import com.google.common.collect.h0_2
import com.video.MainActivity
import com.video.PayActivity
import com.video.SearchActivity
import com.video.base.LoadingView
import com.video.videoplayer.VideoPlayerView
import com.video.widget.HeadView
import com.video.widget.VideoDesView
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Objects

class SwitchClickListener : View.OnClickListener {
    val type: Int
    val target: Any

    constructor(c: com.google.android.exoplayer2.ui.f_2.b_2) : this(0, c)
    constructor(c: com.google.android.exoplayer2.ui.f_2.g_2) : this(1, c)
    constructor(c: com.google.android.exoplayer2.ui.f_2.j_2) : this(2, c)
    constructor(c: MainActivity) : this(3, c)
    constructor(c: PayActivity) : this(4, c)
    constructor(c: SearchActivity) : this(5, c)
    constructor(c: VideoPlayerView) : this(10, c)
    constructor(c: HeadView) : this(11, c)
    constructor(c: VideoDesView) : this(12, c)
    constructor(c: ConfirmDialog) : this(6, c)
    constructor(c: VideoQualityDialog) : this(7, c)
    constructor(c: DownloadRewardDialog) : this(8, c)
    constructor(c: LoadingFragment) : this(9, c)

    private constructor(type: Int, target: Any) {
        this.type = type
        this.target = target
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val switchInner = target as com.google.android.exoplayer2.ui.f_2.b_2
                val player = switchInner.`this$0$`.P
                if (player != null) {
                    // Drop every override for track type 1 and enable that track type again
                    val parameters = player.trackSelectionParameters
                    val overrides = HashMap(parameters.overrides)
                    val iterator = overrides.values.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().type == 1) {
                            iterator.remove()
                        }
                    }
                    val selectionOverrides = p5.k_2(overrides, null)
                    val disabledTypes = HashSet(parameters.disabledTrackTypes)
                    disabledTypes.remove(1)
                    switchInner.`this$0$`.P!!.setTrackSelectionParameters(
                        selectionOverrides.applyTo(parameters.buildUpon()).setDisabledTrackTypes(disabledTypes).build()
                    )
                    val controlView = switchInner.`this$0$`
                    val string = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.r0.b[1] = string
                    switchInner.`this$0$`.t0.dismiss()
                }
            }
            1 -> {
                val speedSwitch = target as com.google.android.exoplayer2.ui.f_2.g_2
                val controlView = speedSwitch.`this$0`
                val adapterPosition: Int = speedSwitch.adapterPosition
                if (adapterPosition == 0) {
                    controlView.f(controlView.s0)
                } else if (adapterPosition == 1) {
                    controlView.f(controlView.x0)
                } else {
                    controlView.t0.dismiss()
                }
            }
            2 -> {
                val switchInner = target as com.google.android.exoplayer2.ui.f_2.j_2
                val player = switchInner.`this$0$`.P
                if (player != null) {
                    // Same parameters with track type 3 added to the disabled track types
                    val parameters = player.trackSelectionParameters
                    val currentPlayer = switchInner.`this$0$`.P
                    val builder = parameters.buildUpon()
                    CollectPreconditions.checkNonnegative(4, "initialCapacity")
                    var elements = arrayOfNulls<Any>(4)
                    val disabledTypes: com.google.common.collect.u_2<Int> = com.google.common.collect.u_2(parameters.disabledTrackTypes)
                    Objects.requireNonNull(disabledTypes)
                    val capacity = disabledTypes.size + 0
                    if (elements.size < capacity) {
                        elements = Arrays.copyOf(
                            elements,
                            com.google.common.collect.q_2.b_2.a(elements.size, capacity)
                        )
                    }
                    val count = disabledTypes.b(elements, 0)
                    val textType: Int = 3
                    Objects.requireNonNull(textType)
                    Objects.requireNonNull(textType)
                    val required = count + 1
                    if (elements.size < required) {
                        elements = Arrays.copyOf(
                            elements,
                            com.google.common.collect.q_2.b_2.a(elements.size, required)
                        )
                    }
                    val size = count + 1
                    elements[count] = textType
                    val types: com.google.common.collect.u_2<Int>
                    if (size != 0) {
                        if (size != 1) {
                            types = com.google.common.collect.u_2.k(size, elements)
                            types.size
                        } else {
                            types = h0_2(elements[0] as Int)
                        }
                    } else {
                        types = com.google.common.collect.c0_2.j
                    }
                    currentPlayer!!.setTrackSelectionParameters(builder.setDisabledTrackTypes(types).build())
                    switchInner.`this$0$`.t0.dismiss()
                }
            }
            3 -> {
                val mainActivity = target as MainActivity
                mainActivity.getBinding().loadingView.showLoading()
                mainActivity.getBinding().loadingView.postDelayed(g1_2(mainActivity), 500L)
            }
            4 -> {
                val payActivity = target as PayActivity
                payActivity.logBuilder.append("开始准备支付....")
                payActivity.logBuilder.append("\n")
                payActivity.getBinding().logView.setText(payActivity.logBuilder)
                payActivity.getBillingClient()
                    .startConnection(BillingSetupListener(payActivity))
            }
            5 -> {
                val searchActivity = target as SearchActivity
                if (searchActivity.isSearchResultFragmentAdded()) {
                    val manager: FragmentManager = searchActivity.supportFragmentManager
                    manager.A(
                        manager.m_2(null, -1, 0),
                        false
                    )
                    searchActivity.getBinding().searchInput.setText("")
                } else {
                    val editText: EditText? = searchActivity.getBinding().searchInput
                    if (editText != null) {
                        val imm: InputMethodManager =
                            editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0)
                    }
                    searchActivity.finish()
                }
            }
            6 -> {
                val dialog = target as ConfirmDialog
                dialog.dismiss()
            }
            7 -> {
                val dialog1 = target as VideoQualityDialog
                dialog1.dismiss()
            }
            8 -> {
                val downloadRewardDialog = target as DownloadRewardDialog
                downloadRewardDialog.dismiss()
                val activity1: Activity? = ContextUtils.findActivity(downloadRewardDialog.context)
                activity1?.finish()
            }
            9 -> {
                val dialog2 = target as LoadingFragment
                (dialog2.binding.d as LoadingView).showLoading()
                (dialog2.binding.d as LoadingView).postDelayed(g1_2(dialog2), 500L)
            }
            10 -> {
                val playerView = target as VideoPlayerView
                val activity: Activity? = ContextUtils.findActivity(playerView.context)
                activity?.onBackPressed()
            }
            11 -> {
                val headView = target as HeadView
                val activity: Activity? = ContextUtils.findActivity(headView.context)
                activity?.onBackPressed()
            }
            else -> {
                val view1 = target as VideoDesView
                view1.visibility = View.GONE
            }
        }
    }
}
