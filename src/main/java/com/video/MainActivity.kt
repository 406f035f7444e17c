/*
 * Runs the home screen: a three-column grid list with a header view, an update dialog, a notice
 * entry and buttons that open search, profile, downloads, history, favorites and feedback screens.
 * After creation, loadHomeData asks the view model for config, and its success callback may show
 * an update dialog. It then sets the notice visibility and the header categories, and calls
 * requestData, whose results go to MainTabModelFunction. Failures show an error view whose retry
 * button reruns one of the two steps. Back presses use exitTimer as a 2.5-second window for a
 * second press.
 */
package com.video

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.findtv.xmys.R
import com.video.adapter.HomeTabAdapter1
import com.video.base.BaseApplication
import com.video.widget.WrapGridLayoutManager
import com.obleza.adutils.utils.ReOpenAdTools
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.listeners.HomeIconLoadAction
import app.listeners.HomeItemClickListener
import app.listeners.HomeLoadMoreListener
import app.listeners.LoginAvatarObservable
import app.listeners.MainBackClickListener
import app.listeners.MainCloseClickListener
import app.listeners.MainTabModelFunction
import app.listeners.UpdateDownloadClick
import app.banner.HomeHeaderView
import app.binding.HomeBinding
import app.data.context.AppContextHolder
import app.callbacks.RxUtils
import app.misc.SPUtil
import app.misc.ToastUtils
import app.crypto.BaseActivity
import app.crypto.NoDoubleClickListener
import app.viewmodel.MainViewModel
import ad.slot.PreloadAdSlot
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity(), NoDoubleClickListener {
    /**
     * Non-null and not disposed only while the window after a first back press is open; the timer
     * callback or a second press sets it back to null.
     */
    var exitTimer: Disposable? = null
    @JvmField
    var headerView: HomeHeaderView? = null
    @JvmField
    var pageNumber = 1
    /**
     * State code from the last config response, -1 until one arrives; the notice click stores it
     * in SPUtil as the seen id.
     */
    private var selectedGenre = -1

    val adapter:HomeTabAdapter1 by lazy {
        HomeTabAdapter1(arrayListOf())
    }

    val viewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    @JvmField
    var page: Long = 0

    /**
     * Built once on first access; createContentView returns its root, so every view reference here
     * points into that same layout.
     */
    val binding: HomeBinding by lazy {
        HomeBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {

        val layoutManager = WrapGridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // 类型3的条目占一列，其余占满一行
            override fun getSpanSize(position:Int): Int {
                val gridpostion = DEFAULT_POSITION
                val allData: Int? = binding.recyclerView.adapter?.let { gridAdpter ->
                    gridAdpter.getItemViewType(position)
                } ?: null
                // Null only while the recycler has no adapter, and the item then fills the whole
                // row; with 3 spans, view type 3 items sit three to a row.
                return  if(allData == null){
                    3
                }else{
                    when (allData) {
                        3 -> {
                            1
                        }

                        else -> {
                            3
                        }
                    }
                }
            }

        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // initData reaches this header through a safe call, so if initData runs before this line
        // the login listener is never attached.
        headerView = HomeHeaderView(this).also { adapter.setHeaderView(it) }
    }

    private fun loadHomeData() {
        // The loading view stays up until a callback runs; both callbacks return early on a
        // finishing or destroyed activity and leave the views as they are.
        binding.loadingView.showLoading()
        viewModel.requestConfig({ showUpdate, stateCode, body, data ->
            if (isFinishingOrDestroyed()) {
                return@requestConfig
            }

            binding.loadingView.hideAll()

            body?.let {
                // A blank log falls back to the default text; otherwise each part split on the
                // full-width semicolon becomes one line, e.g. "a；b；c" gives three lines with a
                // newline between them and none after the last.
                var message = if (!TextUtils.isEmpty(it.log)) {
                    val message = StringBuilder()
                    val array = it.log?.split("；")
                    array?.forEachIndexed { index, s ->
                        message.append(s)
                        if (index < array.size - 1) {
                            message.append("\n")
                        }
                    }
                    message.toString()
                } else {
                    getString(R.string.update_content_default)
                }
                var btncancelTitle: String
                var btncancelClick: View.OnClickListener?
                if (it.is_force_update) {
                    btncancelTitle = "退出"
                    btncancelClick = MainCloseClickListener(this)
                } else {
                    btncancelTitle = getString(R.string.btn_cancel)
                    btncancelClick = MainBackClickListener(this)
                }
                showConfirmDialog(message, getString(R.string.update),
                UpdateDownloadClick(it, this),
                btncancelTitle,  btncancelClick)
            }

            // Without data the list is never requested; the error view appears only when no update
            // body came either, so an update dialog alone leaves no error view behind.
            if (data == null) {
                if (body == null) {
                    showLoadError()
                }
                return@requestConfig
            }
            this.selectedGenre = stateCode
            // The notice shows only for a non-negative code above the stored notifySystemId: with
            // 5 stored, code 6 shows it, while codes 5 and -1 hide it.
            if (stateCode >= 0) {
                if (stateCode > SPUtil.getInstance().notifySystemId) {
                    binding.contentLayout.visibility = View.VISIBLE
                } else {
                    binding.contentLayout.visibility = View.GONE
                }
            } else {
                binding.contentLayout.visibility = View.GONE
            }
            headerView?.showCategories(data.genres)//设置header标签栏
            // The list request starts only after the header categories have been set from the same
            // response.
            requestData()
        }, { msg ->
            if (isFinishingOrDestroyed()) {
                return@requestConfig
            }
            binding.loadingView.hideAll()
            showLoadError(true, msg)
        })
    }

    private fun requestData() {
        // A page fills the header banner and notice and replaces the list; paging then goes on
        // through HomeLoadMoreListener.
        viewModel.doHttpRecommend(pageNumber, page, {
            MainTabModelFunction(this).invoke(it)
        }, {
            // A first-page failure replaces the screen with the error view; any later page only
            // marks the adapter's load-more as failed and keeps the loaded items.
            if (pageNumber == 1) {
                showLoadError()
            } else {
                adapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    private fun showLoadError(
        isPageOne: Boolean = false,
        message: String? = null
        ) {
        // With isPageOne true, retry reruns the whole config load; otherwise it reruns only
        // requestData. Only the config failure path passes true along with its message; other
        // callers get the default text.
        binding.loadingView.showError(
            message ?: getString(R.string.error_retry_list),
            getString(R.string.btn_retry)
        ) {
            if (isPageOne) {
                this.loadHomeData()
            } else {
                this.requestData()
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    override fun onBackPressed() {
        // A first press, or one after the window has closed, shows the toast and opens a 2500 ms
        // window; a press inside the window calls cancelPending and disposes the timer.
        if (exitTimer == null || exitTimer!!.isDisposed) {
            val message = getString(R.string.toast_exit)
            try {

                // One shared toast built on the application context is reused by replacing its
                // text; any exception is printed and ignored, so the timer below still starts.
                if (ToastUtils.toast == null) {
                    ToastUtils.toast = Toast.makeText(
                        AppContextHolder.appContext,
                        message,
                        Toast.LENGTH_LONG
                    )
                } else {
                    ToastUtils.toast?.setText(message)
                }
                ToastUtils.toast?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            exitTimer = Observable.timer(2500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread when the timer fires, so the next press counts as a
                    // first press again.
                    exitTimer = null
                }
        } else {
            cancelPending()

            exitTimer?.let {
                it.dispose()
                exitTimer = null
            }

        }
    }

    override fun onNoDoubleClick(view: View) {

    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, handing the avatar observable and an action bound to this
        // activity to RxUtils for the IO thread.
        RxUtils.runOnIoThread(LoginAvatarObservable.INSTANCE, HomeIconLoadAction(this))
    }

    override fun onDestroy() {
        super.onDestroy()

        // After the base class's onDestroy, clears the shared token and sets isFirstLaunch back to
        // true.
        BaseApplication.token = null
        BaseApplication.isFirstLaunch = true
    }
    override fun initData() {
        //搜索
        binding.container.setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(p0: View) {
                startActivity(Intent(this@MainActivity, SearchActivity::class.java).apply {
                    // The search and profile intents both carry key_search_gender set to 1.
                    putExtra("key_search_gender", 1)
                })
            }
        })

        //我的
        binding.overlayLayout.setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(p0: View) {
                startActivity(Intent(this@MainActivity, MeActivity::class.java).apply {
                    putExtra("key_search_gender", 1)
                })
                overridePendingTransition(
                    R.anim.anim_enter_left,
                    R.anim.anim_exit_right
                )
            }
        })

        //下载
        binding.frameLayout.setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(p0: View) {
                startActivity(
                    Intent(
                        this@MainActivity,
                        DownloadDetailActivity::class.java
                    )
                )
            }
        })

        //历史记录
        binding.thirdFrameLayout.setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(p0: View) {

                startActivity(
                    Intent(
                        this@MainActivity,
                        HistoryActivity::class.java
                    )
                )
            }
        })

        //收藏
        binding.secondFrameLayout.setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(p0: View) {

                startActivity(
                    Intent(
                        this@MainActivity,
                        FavoriteActivity::class.java
                    )
                )

            }
        })
        //最新系统更新通知
        binding.contentLayout.setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(p0: View) {
                // Marks the current code as seen, so later configs with the same or a lower code
                // keep the notice hidden under the check in loadHomeData.
                SPUtil.getInstance().notifySystemId = selectedGenre
                binding.contentLayout.visibility = View.GONE
                startActivity(Intent(this@MainActivity, FeedbackActivity::class.java))
            }
        })

        //首页列表单项点击
        adapter.setOnItemClickListener(HomeItemClickListener(this))

        //首页header是否登录
        headerView?.setOnToLoginListener(object : HomeHeaderView.OnToLoginListener {
            override fun onToLogin() {
                startActivity(
                    Intent(
                        this@MainActivity,
                        UnlockMoreActivity::class.java
                    )
                )
            }
        })

        //加载更多监听
        adapter.loadMoreModule.setOnLoadMoreListener(HomeLoadMoreListener(this))
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun afterCreate(savedInstanceState: Bundle?) {

        // The config load starts first; the ad preload and the reopen-ad display are requested
        // right after it, without waiting for its result.
        loadHomeData()
        PreloadAdSlot.INSTANCE.requestAd(this, null)
        ReOpenAdTools.instance.showAdIfAvailable(this)
    }
}
