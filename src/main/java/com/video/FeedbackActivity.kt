/*
 * Shows the user's feedback conversation and sends new feedback. After the AppFlags.available
 * check passes, initData creates a FeedbackPresenter, registers it with the lifecycle and calls
 * loadFeedbacks. That fetch runs through presenter.subscribeWithProxyCheck, and its callback turns
 * any system message into a list entry, reports it through reportSysMsg, then fills the adapter
 * and scrolls. Send taps go through the double-click helper into onNoDoubleClick, which checks the
 * input, disables the send button and posts the text. loadFeedbacks, sending and reportSysMsg all
 * return early while presenter is still null.
 */
package com.video

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.findtv.xmys.R
import com.findtv.xmys.databinding.ActivityFeedbackBinding
import com.umeng.commonsdk.UMConfigure
import com.video.adapter.FeedbackAdapter
import com.video.base.BaseApplication
import com.video.common.bean.FeedbackInfo
import com.video.common.bean.FeedbackInfoResponse
import com.video.common.bean.SysMsg
import com.video.present.FeedbackPresenter
import com.video.widget.WrapLinearLayoutManager
import app.api.ApiService
import app.data.context.AppContextHolder
import app.listeners.FeedbackCallback
import app.listeners.FeedbackClickListener
import listener.ReportCallback
import app.net.ApiClient
import app.net.ThrowableCallback
import subscribe.InfoError
import subscribe.InfoSuccess
import subscribe.ReportError
import subscribe.ReportSuccess
import subscribe.SendError
import subscribe.SendSuccess
import app.base.BaseActivity
import app.base.OnNoDoubleClickListener
import app.callbacks.AppFlags
import app.callbacks.AppUtils
import app.callbacks.ToastHolder

class FeedbackActivity : BaseActivity(), OnNoDoubleClickListener {

    /**
     * Stays null when initData stops at the availability check, so no later request is made in
     * that case.
     */
    var presenter: FeedbackPresenter? = null
    /**
     * Starts with an empty list; loadFeedbacks replaces the whole list through setList rather than
     * appending.
     */
    val adapter by lazy { FeedbackAdapter(ArrayList()) }
    val binding: ActivityFeedbackBinding by lazy {
        ActivityFeedbackBinding.inflate(
            LayoutInflater.from(this)
        )
    }

    /**
     * The first access to the lazy binding inflates the layout here, so this must come before any
     * view use.
     */
    override fun createContentView(): View {
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (!AppFlags.available) {
            showErrorDialog()
            return
        }
        binding.loadingView.showLoading()
        presenter = FeedbackPresenter()
        // The !! cannot fail because presenter was assigned on the line above.
        lifecycle.addObserver(presenter!!)
        loadFeedbacks()
    }

    fun loadFeedbacks() {
        val currentPresenter = presenter ?: return
        // Typed as Any, so onSuccess casts to FeedbackInfoResponse; any other response type throws
        // ClassCastException.
        val callback = object : ThrowableCallback<Any> {
            override fun onError(error: Throwable) {
                this@FeedbackActivity.binding.loadingView.hideAll()
                showErrorDialog()
            }

            override fun onSuccess(resp: Any) {
                val response = resp as FeedbackInfoResponse
                this@FeedbackActivity.binding.loadingView.hideAll()
                var feedbacks = response.feedbacks
                val sysMsg = response.sysmsg
                if (feedbacks != null) {
                    if (sysMsg?.content != null) {
                        reportSysMsg(this@FeedbackActivity, sysMsg)
                        // The system entry goes at the end with roleId 2 and the time in seconds.
                        // For example, 5500 ms becomes 5, because Long division truncates. It is
                        // reported before it is added.
                        feedbacks.add(FeedbackInfo().apply {
                            this.actionDate = System.currentTimeMillis() / 1000
                            this.msg = sysMsg.content
                            this.roleId = 2
                        })
                    }
                } else {
                    // With no feedback list, a system message with content alone still builds the
                    // list; without one, the error dialog is shown and the adapter is left unchanged.
                    if (sysMsg?.content != null) {
                        feedbacks = mutableListOf(FeedbackInfo().apply {
                            this.actionDate = System.currentTimeMillis() / 1000
                            this.msg = sysMsg.content
                            this.roleId = 2
                        })
                        reportSysMsg(this@FeedbackActivity, sysMsg)
                    } else {
                        showErrorDialog()
                        return
                    }
                }
                // Either branch that reaches here has a non-null list with at least one entry when
                // a system message was present.
                this@FeedbackActivity.adapter.setList(feedbacks)
                // Targets the last data index so the newest entry is visible.
                this@FeedbackActivity.binding.feedbackRc.scrollToPosition(adapter.data.size - 1)
            }
        }
        val service = ApiClient.getInstance().createService(ApiService::class.java)
        val deviceId = UMConfigure.getUMIDString(BaseApplication.getInstance())
        // Sent in milliseconds, unlike the seconds stored in actionDate above.
        val time = System.currentTimeMillis()
        val appContext = AppContextHolder.appContext
        // Channel comes from the manifest meta-data; "unknown" when it can't be read
        val channel = try {
            val packageManager = appContext.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(
                    appContext.packageName,
                    PackageManager.GET_META_DATA
                )
                val metaData = applicationInfo.metaData
                if (metaData != null) {
                    // If the key is missing, get returns null and toString yields the text "null"
                    // rather than "unknown".
                    metaData.get("CHANNEL_VALUE").toString()
                } else {
                    "unknown"
                }
            } else {
                "unknown"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "unknown"
        }
        // InfoSuccess and InfoError wrap the same callback, so hideAll runs on either outcome.
        currentPresenter.subscribeWithProxyCheck(
            service.fetchFeedbacks(
                deviceId,
                "mobile-android",
                time,
                channel
            ), InfoSuccess(callback), InfoError(callback)
        )
    }

    fun showErrorDialog() {
        // The positive button gets index DEFAULT_INDEX (0) and the negative button gets 1. What
        // each index does is decided by FeedbackClickListener.
        showCommonDialog(
            msg = AppContextHolder.appContext.resources.getString(R.string.feedback_error),
            positiveText = AppContextHolder.appContext.resources.getString(R.string.btn_confirm),
            positiveClickListener = FeedbackClickListener(this, DEFAULT_INDEX),
            negativeText = AppContextHolder.appContext.resources.getString(R.string.btn_cancel),
            negativeClickListener = FeedbackClickListener(this, 1)
        )
    }

    override fun onBackPressed() {
        // Navigation goes through Navigator.back instead of super, followed by the slide
        // animation.
        Navigator.back()
        overridePendingTransition(
            R.anim.anim_enter_right,
            R.anim.anim_exit_left
        )
    }

    override fun onClick(view: View?) {
        // Every click passes through the helper, which decides whether onNoDoubleClick runs.
        OnNoDoubleClickListener.NoDoubleClickHelper.dispatchClick(this, view)
    }

    override fun onNoDoubleClick(view: View?) {
        // The !! throws if the click arrives with a null view.
        when (view!!.id) {
            R.id.feedback_send_tv -> {
                val text = binding.feedbackInputEt.text.toString()
                // The trimmed check also catches whitespace-only input. For example, "   " trims
                // to "", so the toast is shown and nothing is sent.
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(
                        text.trim()
                    )
                ) {
                    val message = AppContextHolder.appContext.resources.getString(
                        R.string.input_feedback_content
                    )
                    try {
                        // A single shared Toast is reused: an existing one only gets new text, so
                        // repeated messages replace each other instead of queueing.
                        val toast = ToastHolder.toast
                        if (toast == null) {
                            ToastHolder.toast =
                                Toast.makeText(AppContextHolder.appContext, message, Toast.LENGTH_LONG)
                        } else {
                            toast.setText(message)
                        }
                        ToastHolder.toast?.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }

                // Square brackets are sent as curly braces
                val replaceContent = text.replace(
                    "[",
                    "{"
                ).replace(
                    "]",
                    "}"
                )
                // Because this check comes after validation, empty input gets the input message,
                // not the network message.
                if (!AppFlags.available) {
                    val message = AppContextHolder.appContext.resources.getString(R.string.error_net)
                    try {
                        val toast = ToastHolder.toast
                        if (toast == null) {
                            ToastHolder.toast =
                                Toast.makeText(AppContextHolder.appContext, message, Toast.LENGTH_LONG)
                        } else {
                            toast.setText(message)
                        }
                        ToastHolder.toast?.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
                // The spinner starts and sending is blocked before the request; this method never
                // re-enables the button or hides the spinner.
                binding.loadingView.showLoading()
                binding.feedbackSendTv.isEnabled = false
                // Trimming happens after the bracket swap, so " [a] " becomes "{a}".
                val content = replaceContent.trim()

                val currentPresenter = presenter ?: return
                val callback = FeedbackCallback(this)
                // version_number holds the version code and version_code holds the version name,
                // as assigned here. action_date is in milliseconds.
                val params = HashMap<String, String>().apply {
                    this["device_id"] =
                        UMConfigure.getUMIDString(BaseApplication.getInstance())
                    this["platform"] = "mobile-android"
                    this["version_number"] =
                        AppUtils.getVersionCode(BaseApplication.getInstance()).toString()
                    this["version_code"] =
                        AppUtils.getVersionName(BaseApplication.getInstance())
                    this["msg"] = content
                    this["channel"] = AppUtils.getChannel()
                    this["action_date"] = System.currentTimeMillis().toString()
                }
                // The trimmed content is handed to SendSuccess along with the callback, so the
                // success handler receives the exact text that was posted.
                currentPresenter.subscribeWithProxyCheck(
                    ApiClient.getInstance()
                        .createService(ApiService::class.java)
                        .postFeedback(params),
                    SendSuccess(content, callback), SendError(callback)
                )
            }

            else -> return
        }
    }

    override fun initListener() {
        // Only the send button is wired; its id is the one case onNoDoubleClick handles.
        binding.feedbackSendTv.setOnClickListener(this)
    }

    override fun initView() {
        binding.headView.setTitleAndActions(
            getString(R.string.message_feedback)
        )
        binding.feedbackRc.layoutManager = WrapLinearLayoutManager(this)
        binding.feedbackRc.adapter = adapter
        // The empty-state layout is inflated without a parent and set as the adapter header.
        adapter.setHeaderView(LayoutInflater.from(this).inflate(R.layout.item_feedback_empty, null))
    }

    companion object Companion {
        /**
         * Index passed for the error dialog's positive button.
         */
        const val DEFAULT_INDEX = 0

        // Reports the system message that is shown in the feedback list
        fun reportSysMsg(activity: FeedbackActivity, msg: SysMsg) {
            // Both callers in loadFeedbacks invoke this only after checking sysMsg.content is
            // non-null, which the !! below relies on.
            val currentPresenter = activity.presenter ?: return
            val callback = ReportCallback()
            val params = HashMap<String, String>().apply {
                this["device_id"] =
                    UMConfigure.getUMIDString(BaseApplication.getInstance())
                this["platform"] = "mobile-android"
                this["version_number"] =
                    AppUtils.getVersionCode(BaseApplication.getInstance()).toString()
                this["version_code"] =
                    AppUtils.getVersionName(BaseApplication.getInstance())
                this["msg"] = msg.content!!
                this["channel"] = AppUtils.getChannel()
                this["action_date"] = System.currentTimeMillis().toString()
                // news_id, taken from the message id, is the only field that differs from a
                // user-sent feedback body. It tags the post as a report of that system message.
                this["news_id"] = msg.id.toString()
            }
            // Both wrappers share one ReportCallback, and nothing in the activity's UI is updated
            // from this request.
            currentPresenter.subscribeWithProxyCheck(
                ApiClient.getInstance()
                    .createService(ApiService::class.java)
                    .postFeedback(params),
                ReportSuccess(callback),
                ReportError(callback)
            )
        }
    }
}
