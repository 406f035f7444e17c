/*
 * Supplies a shared base for screens. onCreate closes a duplicate launcher start, builds the
 * content view, calls initView, initListener and initData in that order, and registers with
 * EventBus; onDestroy dismisses the dialogs and unregisters. The loading, update and common
 * dialogs are each built on first use and reused on later calls. When a NetworkEvent reports
 * connectivity, onNetworkEvent refreshes the token through checkApp if it is missing or expired,
 * then sends a signed, encrypted update check whose reply reaches showUpdateDialog. Resources are
 * rescaled on every getResources call, and ViewModels are fetched under the library's default key.
 */
package app.base

import com.orhanobut.logger.Logger
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiService
import app.callbacks.AppSettings
import app.callbacks.ContextUtils
import app.callbacks.DensityScaler
import app.callbacks.Md5Utils
import app.data.context.AppContextHolder
import app.dialog.CommonDialog
import app.dialog.LoadingDialog
import app.dispatch.AnalyticsReporter
import app.dispatch.UpgradeReplyConsumer
// import app.dispatch.DispatchHandler (out of the build, see onNetworkEvent)
import app.download.callbacks.ErrorCallback
import app.download.callbacks.TypedCallback
// import app.download.callbacks.TypedDispatcher (out of the build, see onNetworkEvent)
import app.net.ApiClient
import app.wrapper.WrapperActivity
import com.findtv.xmys.R
import com.google.gson.Gson
import com.ironsource.mediationsdk.IronSource
import com.video.base.BaseApplication
import com.video.base.CryptoUtils
import com.video.common.bean.UpdategradeBean
import com.video.common.bean.event.NetworkEvent
import com.video.common.bean.request.CheckAppRequest
import com.video.common.bean.request.CommonRequest
import com.wb.jnilibrary.FooTools
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : WrapperActivity() {
    companion object {
        /**
         * Compared against the layout id in onCreate; zero means there is no layout resource, so
         * the view comes from createContentView().
         */
        const val STATE_NONE = 0
    }

    /**
     * Created on the first showLoadingDialog call and set back to null in onDestroy.
     */
    var loadingDialog: LoadingDialog? = null
    @JvmField
    var updateDialog: CommonDialog? = null
    var commonDialog: CommonDialog? = null

    /**
     * On the first call the dialog is created and shown, so the isShowing check then returns at
     * once; later calls show the existing dialog again only if it was hidden.
     */
    fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).also {
                it.show()
            }
        }
        if (loadingDialog?.isShowing == true) {
            return
        }
        loadingDialog?.show()
    }

    open fun dismissCommonDialog() {
        commonDialog?.dismiss()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun isFinishingOrDestroyed(): Boolean {
        return isFinishing || isDestroyed
    }

    /**
     * Does nothing when the screen is going away or the bean is null. An existing dialog is shown
     * again with its old text, so a newer bean's log and version are not applied to it. The
     * analytics event is reported on every call that passes this first check.
     */
    fun showUpdateDialog(updateBean: UpdategradeBean?) {
        if (isFinishingOrDestroyed() || updateBean == null) return
        if (updateDialog == null) {
            val msg = if (TextUtils.isEmpty(updateBean.log)) {
                getString(R.string.update_content_default)
            } else {
                val stringBuilder = StringBuilder()
                val log = updateBean.log
                // The log is split on the full-width semicolon and joined with newlines, so
                // "a；b；c" becomes three lines with no trailing newline.
                val list = log?.split("；")
                list?.forEachIndexed { index, s ->
                    stringBuilder.append(s)
                    if (index < list.size - 1) {
                        stringBuilder.append("\n")
                    }
                }
                stringBuilder.toString()
            }
            // A forced update labels the negative button with the exit text instead of the usual
            // cancel text.
            val cancelText = if (updateBean.is_force_update) {
                "退出"
            } else {
                getString(R.string.btn_cancel)
            }
            val tempStr = updateBean.version_number
            val dialog = CommonDialog(this)
            dialog.setContent(
                msg, getString(R.string.update),
                ListItemClickListener(updateBean, this, tempStr), cancelText,
                ListItemClickListener(tempStr, updateBean, this)
            )
            val activity = ContextUtils.findActivity(this)
            // The dialog is kept only when the host activity is found and not finishing; otherwise
            // the field stays null and the next call builds a new dialog.
            updateDialog = if (activity != null && !activity.isFinishing) {
                dialog.show()
                dialog
            } else {
                null
            }
            // Not cancelable, so a back press or an outside touch cannot dismiss the update
            // prompt.
            updateDialog?.setCancelable(false)
        } else {
            updateDialog?.show()
        }

        val map = hashMapOf<String, String>()
        map["upgrade_window_display"] = "弹出升级框"
        AnalyticsReporter.report(
            AppContextHolder.appContext, "upgrade", map, "upgrade", " -> ", map, "analysis"
        )
    }

    /**
     * The first call builds the dialog; later calls reuse it and replace its content with the new
     * text and listeners.
     */
    open fun showCommonDialog(
        msg: String,
        positiveText: String?,
        positiveClickListener: View.OnClickListener,
        negativeText: String? = null,
        negativeClickListener: View.OnClickListener? = null,
    ) {
        if (commonDialog == null) {
            // Without a negative listener, a single-button dialog is built and left cancelable by
            // default; this branch also rejects a destroyed activity.
            if (negativeClickListener == null) {
                val dialog = CommonDialog(this)
                dialog.setContent(msg, positiveText, positiveClickListener, null, null)
                val activity = ContextUtils.findActivity(this)
                commonDialog = if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                    dialog
                } else {
                    null
                }
            } else {
                val dialog = CommonDialog(this)
                // With two buttons the dialog cannot be cancelled, so the user must choose one of
                // them.
                dialog.setCancelable(false)
                dialog.setContent(
                    msg, positiveText, positiveClickListener,
                    negativeText, negativeClickListener
                )
                val activity = ContextUtils.findActivity(this)
                commonDialog = if (activity != null && !activity.isFinishing) {
                    dialog.show()
                    dialog
                } else {
                    null
                }
            }
        } else {
            commonDialog?.setContent(
                msg, positiveText, positiveClickListener,
                negativeText, negativeClickListener
            )
        }
        // Runs for both new and reused dialogs; it does nothing when the activity check left the
        // field null.
        commonDialog?.show()
    }

    /**
     * Each lookup passes the resources through DensityScaler with a baseline of 360, so every
     * caller, including the framework, gets the adjusted metrics.
     */
    override fun getResources(): Resources? {
        val resources = super.getResources()
        DensityScaler.adaptResources(this, resources, 360)
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.BLACK
        // Set when the activity finishes itself below, so that the rest of setup is skipped.
        var isStop = false
        // 从桌面再次启动时，若当前不是任务栈的根，直接关闭
        try {
            //判断activity是不是存在任务栈中的根布局。
            if (!this.isTaskRoot) {
                val intent = intent
                val action = intent.action
                // Only a launcher-category MAIN intent counts, so other intents that open this
                // activity inside an existing task still go ahead.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                    if (Intent.ACTION_MAIN == action) {
                        finish()
                        isStop = true
                    }
                }
            }
        } catch (e: Exception) {
            // A failure in the task-root check is only printed, and setup continues.
            e.printStackTrace()
        }

        if (isStop) {
            return
        }

        // With layoutId fixed at STATE_NONE, the branch below always takes createContentView(), so
        // subclasses supply their view by overriding it.
        val layoutId = STATE_NONE
        if (layoutId > STATE_NONE) {
            setContentView(layoutId)
        } else {
            setContentView(createContentView())
        }
        // The subclass hooks run after the content view is set, so views exist before listeners
        // and data are wired.
        initView()
        initListener()
        initData(savedInstanceState)

        // The check avoids EventBus's error when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Returns null by default; subclasses that show a screen override it.
     */
    open fun createContentView(): View? {
        return null
    }

    open fun initView() {}
    open fun initListener() {}
    open fun initData(savedInstanceState: Bundle?) {}

    /**
     * The dialogs are dismissed before the activity is torn down; the common and loading dialog
     * fields are also cleared.
     */
    override fun onDestroy() {
        commonDialog?.dismiss()
        commonDialog = null
        loadingDialog?.dismiss()
        loadingDialog = null
        updateDialog?.dismiss()
        super.onDestroy()
        // Pairs with the registration at the end of onCreate.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle to the IronSource SDK, paired with the call in onPause below.
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    /**
     * Builds a signed token request. The MD5 signature covers the device value, appid, package
     * name, time and one more FooTools value, and the request carries appid, time and the
     * signature.
     */
    fun checkApp() {
        val appid = FooTools.method03()
        val packageName = FooTools.method04()
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC+8"))
        // timeInMillis is in epoch milliseconds, so the zone given above does not change the
        // value.
        val time = cal.timeInMillis
        val clobberDeviceModel = FooTools.method05()
        val sign: String =
            Md5Utils.md5Strings(
                clobberDeviceModel, appid, packageName, time.toString(), FooTools.method06()
            )

        val request = CheckAppRequest(appid, time, sign)

        // The call runs on the io scheduler, and its result is handled on the main thread.
        ApiClient.getInstance().createService(ApiService::class.java).getToken(request)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(TypedCallback.VARIANT_16, ErrorCallback.ON_ERROR)
            .isDisposed
    }

    /**
     * EventBus delivers this event on the main thread, so the dialog checks and request setup
     * below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(Exception::class)
    fun onNetworkEvent(networkEvent: NetworkEvent) {
        Logger.e("eventBus -> network: " + networkEvent.isNetwork)
        // Only a regained connection does anything.
        if (!networkEvent.isNetwork) {
            return
        }
        val end = AppSettings.getInstance().tokenOutTime2
        val token = AppSettings.getInstance().token2
        // A token is requested when its expiry time has passed or when none is stored. For
        // example, if end is already in the past, checkApp runs even when a token is cached.
        if (System.currentTimeMillis() < end) {
            if (!TextUtils.isEmpty(token)) {
                Logger.e("eventBus -> network -> token不需要改变")

            } else {
                Logger.e("eventBus -> network -> 没有缓存，直接请求新的")
                checkApp()
            }

        } else {
            Logger.e("eventBus -> network -> token 过期 请求最新的")
            checkApp()
        }
        // The update check is skipped while the update dialog is showing, or when
        // BaseApplication.initFlag is above zero.
        if ((updateDialog?.isShowing == true)) return
        if (BaseApplication.initFlag > 0) return
        val appId = FooTools.method03()
        val packageName = FooTools.method04()

        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC+8"))
        val time = cal.timeInMillis
        // This signature goes through md5Objects over four values, unlike the five strings that
        // checkApp signs.
        val sign =
            Md5Utils.md5Objects(
                appId, packageName,
                time, FooTools.method06()
            )
        val checkAppRequest = CheckAppRequest(appId, time, sign)
        // The request is serialized to JSON and encrypted into the body, and a separate
        // RSA-encrypted ticket is sent with it.
        val json = Gson().toJson(checkAppRequest)
        val commonRequest = CommonRequest()
        commonRequest.body = CryptoUtils.encryptWithStoredKey(json)
        commonRequest.ticket = CryptoUtils.encryptRsa()

        // UpgradeReplyConsumer receives the reply on the main thread and passes an update bean to
        // showUpdateDialog.
        ApiClient.getInstance().createService(ApiService::class.java)
            .checkUpdate(appId, commonRequest)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            // The reply is DispatchHandler's type 26 (the update dialog), taken on its own by
            // UpgradeReplyConsumer; the R8 dispatcher stays out of the build:
            // .subscribe(DispatchHandler(this), TypedDispatcher.ON_ERROR)
            .subscribe(UpgradeReplyConsumer(this) { showUpdateDialog(it) }, ErrorCallback.ON_ERROR)
            .isDisposed
    }

    /**
     * Delegates to getViewModel, so a model already in this activity's store is returned instead
     * of a new one.
     */
    open fun <T : ViewModel> createViewModel(modelClass: Class<T>): T = getViewModel(modelClass)

    open fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(
            application
        )
        val store = viewModelStore
        // Local and anonymous classes have no canonical name, so they are rejected before the
        // lookup.
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key matches the one ViewModelProvider.get(Class) uses, so this lookup shares
        // instances with plain provider lookups on the same store.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        return ViewModelProvider(store, factory).get(key, modelClass)
    }

}
