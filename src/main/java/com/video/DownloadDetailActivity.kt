/*
 * Shows the download screen: a running panel (fragmentRunning) for the current download and a list
 * of finished downloads grouped by video. Every call picks between DownloadManager and
 * SdDownloadManager by reading DownloadConfig.isDownloadPathInApp at that moment. initData
 * restores the chosen manager's queue while its active flag is false and wires up the list.
 * onResume and onPause start and stop the manager timer, and onResume also rebuilds the panel and
 * list from the database. EventBus events on the main thread feed updateDownloadState, which turns
 * a 0–100 percentage into a bar of 100000 steps.
 */
package com.video

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.findtv.xmys.R
import com.video.adapter.DlFinishAlbumAdapter
import com.video.base.LoadingView
import com.video.common.bean.event.NetConnectEvent
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.DownloadEntity
import com.video.widget.HeadView
import com.video.widget.WrapLinearLayoutManager
import app.data.context.AppContextHolder
import databinding.DlDetailBinding
import app.listeners.DownloadDetailItemClickListener as DispatchHandler
import app.download.DownloadConfig
import app.download.DownloadEntityList
import app.download.DownloadManager
import app.download.SdDownloadManager
import app.listeners.DownloadClickListener2
import app.callbacks.AppFlags
import viewutils.ViewUtils
import java.text.DecimalFormat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadDetailActivity : BaseActivity() {

    @JvmField
    var resumed: Boolean = false

    /**
     * Starts false, so the screen counts as online until a NetConnectEvent with isConnected false
     * arrives.
     */
    @JvmField
    var offline: Boolean = false

    /** Whether select-all is on; DownloadClickListener2 flips it. */
    var isSelected: Boolean = false

    /**
     * Holds one representative DownloadEntity per videoId, whose albumTotalLength and albumCount
     * are summed over that video's finished entries; onResume rebuilds it and updateDownloadState
     * state 4 adds to it.
     */
    val albumAdapter: DlFinishAlbumAdapter by lazy {
        DlFinishAlbumAdapter(arrayListOf())
    }

    /**
     * Multiplies by 100 and keeps two decimals, so 0.425 prints as 42.50%; callers divide the
     * 0–100 percentage by 100 first.
     */
    private val percentFormat by lazy {
        DecimalFormat("0.00%")
    }

    /**
     * Built on first access, which createContentView triggers; every required child must exist or
     * that first access throws.
     */
    val binding: DlDetailBinding by lazy {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.fragment_dl_detail, null, false)
        // 依次查找必需的子控件，缺失时抛出异常
        var id = R.id.btnAll
        // On the first missing view, return@bind leaves only this block and falls through to the
        // throw; on success, return@lazy exits the whole initializer with the binding.
        run bind@{
            val btnAll = ViewUtils.findChildViewById(view, R.id.btnAll) as Button? ?: return@bind
            id = R.id.btnDelete
            val btnDelete = ViewUtils.findChildViewById(view, R.id.btnDelete) as Button? ?: return@bind
            id = R.id.divider
            val divider = ViewUtils.findChildViewById(view, R.id.divider) ?: return@bind
            id = R.id.fragmentRunning
            val fragmentRunning =
                ViewUtils.findChildViewById(view, R.id.fragmentRunning) as RelativeLayout? ?: return@bind
            id = R.id.iv_dl_tip
            val ivDlTip = ViewUtils.findChildViewById(view, R.id.iv_dl_tip) as RelativeLayout? ?: return@bind
            id = R.id.layout_edit
            val layoutEdit = ViewUtils.findChildViewById(view, R.id.layout_edit) as LinearLayout? ?: return@bind
            id = R.id.loadingView
            val loadingView = ViewUtils.findChildViewById(view, R.id.loadingView) as LoadingView? ?: return@bind
            id = R.id.progressBar
            val progressBar = ViewUtils.findChildViewById(view, R.id.progressBar) as ProgressBar? ?: return@bind
            id = R.id.recyclerDl
            val recyclerDl = ViewUtils.findChildViewById(view, R.id.recyclerDl) as RecyclerView? ?: return@bind
            id = R.id.toolbar
            val toolbar = ViewUtils.findChildViewById(view, R.id.toolbar) as HeadView? ?: return@bind
            id = R.id.tvDlName
            val tvDlName = ViewUtils.findChildViewById(view, R.id.tvDlName) as TextView? ?: return@bind
            id = R.id.tvDlProgress
            val tvDlProgress = ViewUtils.findChildViewById(view, R.id.tvDlProgress) as TextView? ?: return@bind
            id = R.id.tv_space
            val tvSpace = ViewUtils.findChildViewById(view, R.id.tv_space) as TextView? ?: return@bind
            // The root is cast to LinearLayout, so the layout's root must be one.
            return@lazy DlDetailBinding(
                view as LinearLayout, btnAll, btnDelete, divider, fragmentRunning, ivDlTip,
                layoutEdit, loadingView, progressBar, recyclerDl, toolbar, tvDlName,
                tvDlProgress, tvSpace
            )
        }
        // Reached only when some lookup returned null, e.g. a missing tvDlName leaves id at
        // R.id.tvDlName.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createContentView(): View {
        return binding.root
    }

    /**
     * If this screen is the only activity in the first app task, back opens MainActivity instead
     * of leaving. Any exception or missing task info counts as a single activity, so those cases
     * also land on MainActivity.
     */
    override fun onBackPressed() {
        // 任务栈中只剩当前页面时回到首页
        val numActivities = try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.appTasks?.firstOrNull()?.taskInfo?.numActivities ?: 1
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
        if (numActivities <= 1) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
            // The custom transition is applied only when launched with extra from=1, after the
            // default back handling has run.
            if (intent?.getIntExtra("from", 0) == 1) {
                overridePendingTransition(R.anim.anim_enter_right, R.anim.anim_exit_left)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (DownloadConfig.getInstance().isDownloadPathInApp) {
            DownloadManager.companion.getInstance().setTimerEnabled(false)
        } else {
            SdDownloadManager.companion.getInstance().setTimerEnabled(false)
        }
    }

    /**
     * The timer starts only if timerRunning is false, and the flag is set first, so a repeated
     * resume does not start a second timer. Afterwards the running panel is refreshed and the
     * album list is rebuilt from scratch.
     */
    override fun onResume() {
        super.onResume()
        val isAppPath = DownloadConfig.getInstance().isDownloadPathInApp
        if (isAppPath) {
            val dm = DownloadManager.companion.getInstance()
            if (!dm.timerRunning) {
                dm.timerRunning = true
                dm.startTimer()
            }
        } else {
            val sdManager = SdDownloadManager.companion.getInstance()
            if (!sdManager.timerRunning) {
                sdManager.timerRunning = true
                sdManager.startTimer()
            }
        }
        // getAll supplies the entries treated as in progress; null or empty hides the running
        // panel and divider.
        val temporaryList = RoomDatabaseUtils.getInstance().getFavoriteDao().getAll()
        //暂无下载
        if (temporaryList == null || temporaryList.isEmpty()) {
            binding.fragmentRunning.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else {
            binding.fragmentRunning.visibility = View.VISIBLE
            // isSet tells whether the manager already holds live downloads in memory. Only then is
            // the panel fed from downloadsByUrl; otherwise it uses the first database row.
            var isSet: Boolean
            if (DownloadConfig.getInstance().isDownloadPathInApp) {
                val mDownloadManager = DownloadManager.companion.getInstance()
                isSet = mDownloadManager.downloadsByUrl.size > 0
            } else {
                val sdManager = SdDownloadManager.companion.getInstance()
                isSet = sdManager.downloadsByUrl.size > 0
            }

            val downloadingEntity = if (isSet) {
                if (DownloadConfig.getInstance().isDownloadPathInApp) {
                    val mDownloadManager = DownloadManager.companion.getInstance()
                    if (mDownloadManager.downloadsByUrl.size > 0) {
                        // Takes the first key in the map's iteration order, so with several live
                        // downloads the panel shows just one of them.
                        val downloadUrl = mDownloadManager.downloadsByUrl.keys.elementAt(0)
                        mDownloadManager.downloadsByUrl[downloadUrl]
                    } else {
                        null
                    }
                } else {
                    val sdManager = SdDownloadManager.companion.getInstance()
                    if (sdManager.downloadsByUrl.size > 0) {
                        val downloadUrl = sdManager.downloadsByUrl.keys.elementAt(0)
                        sdManager.downloadsByUrl[downloadUrl]
                    } else {
                        null
                    }
                }
            } else {
                temporaryList[ZERO]
            }

            downloadingEntity?.let {
                // States 2 and 3 both read as connecting here, and speed text comes later from
                // updateDownloadState. Any state not listed leaves the text blank.
                val message = when (it.state) {
                    2, 3 -> {
                        getString(R.string.dl_connectiong)
                    }

                    1 -> {
                        getString(R.string.dl_pause)
                    }

                    5 -> {
                        getString(R.string.dl_error_detail)
                    }

                    else -> {
                        ""
                    }
                }
                binding.tvDlProgress.text = message
                binding.tvDlName.text = it.videoName
                // percentDownloaded is a 0–100 percentage; times 1000 on a max of 100000 keeps
                // three decimals, e.g. 42.5 becomes 42500.
                binding.progressBar.max = 100000
                binding.progressBar.progress = (it.percentDownloaded * 1000).toInt()
            }

            // On mobile data without isNetPlay, this warning replaces the state message set above,
            // so it must come after it.
            val eqPh = AppFlags.available && !AppFlags.usingWifi &&
                    !DownloadConfig.getInstance().isNetPlay
            if (eqPh) {
                binding.tvDlProgress.text = getString(R.string.dl_no_mobile_download)
            }

        }
        // Cleared before rebuilding so repeated resumes do not add the same groups twice.
        albumAdapter.data.clear()
        albumAdapter.notifyDataSetChanged()
        //专辑
        val albumList = RoomDatabaseUtils.getInstance().getFavoriteDao().getAllSorted()
        //暂无下载
        if (albumList == null || albumList.isEmpty()) {
            binding.toolbar.hideMenuText()
            //下载中的视频为空
            if (temporaryList.isNullOrEmpty()) {
                binding.loadingView.showError(getString(R.string.dl_no_task))
            }
        } else {
            // The divider separates panel and list, so it shows only when both have content.
            if (!temporaryList.isNullOrEmpty()) {
                binding.divider.visibility = View.VISIBLE
            }
            binding.toolbar.setMenuText(getString(R.string.dl_menu_edit))
            // Groups rows by videoId. The first entity for a video becomes the row, with its own
            // length and a count of 1, and later ones add to it. E.g. A(100), A(50), B(30) give A
            // with 150 and count 2, and B with 30 and count 1. The DAO's entities themselves are
            // modified.
            albumList.forEach { albumEntity ->
                val entitys = albumAdapter.data.filter {
                    it.videoId == albumEntity.videoId
                }
                if (entitys.isEmpty()) {
                    albumEntity.albumTotalLength = albumEntity.contentLength
                    albumEntity.albumCount = 1
                    albumAdapter.data.add(albumEntity)
                } else {
                    entitys.forEach {
                        it.albumTotalLength += albumEntity.contentLength
                        it.albumCount++
                    }
                }
            }
            albumAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each DownloadClickListener2 gets this activity and an integer code for the control it
     * serves: 1 for fragmentRunning, 2 for btnAll and 3 for btnDelete; the toolbar gets 0 in
     * initData.
     */
    override fun initListener() {
        binding.fragmentRunning.setOnClickListener(DownloadClickListener2(this, 1))
        binding.btnAll.setOnClickListener(DownloadClickListener2(this, 2))
        binding.btnDelete.setOnClickListener(DownloadClickListener2(this, 3))
    }

    /**
     * Queue restoration runs once: the synchronized block plus the active flag let only the first
     * caller that sees active false do the work. active is set before the work, so later calls
     * skip it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (DownloadConfig.getInstance().isDownloadPathInApp) {
            val mDownloadManager = DownloadManager.companion.getInstance()
            synchronized(mDownloadManager) {
                if (!mDownloadManager.active) {
                    mDownloadManager.active = true
                    // 数据库中状态为3、2的请求，全部重置为队列状态0
                    val downlaodingList = mDownloadManager.dao.getByStates(3, 2)
                    // Rows left at states 3 or 2 are put back to 0 so the state-0 query below
                    // picks them up.
                    if (!downlaodingList.isNullOrEmpty()) {
                        downlaodingList.forEach {
                            it.state = 0
                            mDownloadManager.dao.update(it)
                        }
                    }

                    // 数据库查询出所有打开队列中的下载内容
                    val allDownloadingEntitys = mDownloadManager.dao.getByStates(0)
                    if (!allDownloadingEntitys.isNullOrEmpty()) {
                        // downloadsByUrl is cleared only when there is something to queue; with no
                        // state-0 rows the map keeps its contents.
                        mDownloadManager.downloadsByUrl.clear()
                        //最多取3个视频
                        if (allDownloadingEntitys.size <= 3) {
                            allDownloadingEntitys.forEach {
                                mDownloadManager.downloadsByUrl[it.downloadUrl] = it
                            }
                        } else {
                            // Only the first three rows in query order are taken. A repeated
                            // downloadUrl overwrites its key, so the map may hold fewer than
                            // three.
                            mDownloadManager.downloadsByUrl[allDownloadingEntitys[0].downloadUrl] =
                                allDownloadingEntitys[0]
                            mDownloadManager.downloadsByUrl[allDownloadingEntitys[1].downloadUrl] =
                                allDownloadingEntitys[1]
                            mDownloadManager.downloadsByUrl[allDownloadingEntitys[2].downloadUrl] =
                                allDownloadingEntitys[2]
                        }

                        DownloadManager.exoDownloadManager.g(null, 100)
                        // Tasks start only for entries kept in the map, so rows beyond the third
                        // stay at state 0 in the database; the timer starts after all of them.
                        mDownloadManager.downloadsByUrl.values.forEach { curDownloadEntity ->
                            mDownloadManager.startDownloadTask("resumeFirst", curDownloadEntity)
                        }
                        mDownloadManager.startTimer()
                    }
                }
            }
        } else {
            // The same restoration runs against SdDownloadManager, under its own lock and active
            // flag.
            val sdManager = SdDownloadManager.companion.getInstance()
            synchronized(sdManager) {
                if (!sdManager.active) {
                    sdManager.active = true
                    // 数据库中状态为3、2的请求，全部重置为队列状态0
                    val downlaodingList = sdManager.dao.getByStates(3, 2)
                    if (!downlaodingList.isNullOrEmpty()) {
                        downlaodingList.forEach {
                            it.state = 0
                            sdManager.dao.update(it)
                        }
                    }

                    // 数据库查询出所有打开队列中的下载内容
                    val allDownloadingEntitys = sdManager.dao.getByStates(0)
                    if (!allDownloadingEntitys.isNullOrEmpty()) {
                        sdManager.downloadsByUrl.clear()
                        //最多取3个视频
                        if (allDownloadingEntitys.size <= 3) {
                            allDownloadingEntitys.forEach {
                                sdManager.downloadsByUrl[it.downloadUrl] = it
                            }
                        } else {
                            sdManager.downloadsByUrl[allDownloadingEntitys[0].downloadUrl] =
                                allDownloadingEntitys[0]
                            sdManager.downloadsByUrl[allDownloadingEntitys[1].downloadUrl] =
                                allDownloadingEntitys[1]
                            sdManager.downloadsByUrl[allDownloadingEntitys[2].downloadUrl] =
                                allDownloadingEntitys[2]
                        }

                        SdDownloadManager.exoDownloadManager.g(null, 100)
                        sdManager.downloadsByUrl.values.forEach { curDownloadEntity ->
                            sdManager.startDownloadTask("resumeFirst", curDownloadEntity)
                        }
                        sdManager.startTimer()
                    }
                }
            }
        }
        binding.toolbar.setTitleAndActions(
            getString(R.string.dl_unnetwork),
            DownloadClickListener2(this, 0)
        )
        // The list starts empty here, and onResume fills it.
        albumAdapter.data.clear()
        albumAdapter.notifyDataSetChanged()
        val recyclerViewLayoutManager = WrapLinearLayoutManager(this)
        binding.recyclerDl.layoutManager = recyclerViewLayoutManager
        binding.recyclerDl.adapter = albumAdapter
        // Item clicks go to DispatchHandler, which receives this activity.
        albumAdapter.setOnItemClickListener(DispatchHandler(this))
    }

    /**
     * 切换编辑模式
     */
    fun toggleEdit() {
        // Does nothing while finishing or when the list has no rows, so edit mode cannot be
        // entered on an empty list.
        if (isFinishingOrDestroyed()) {
            return
        }
        if (albumAdapter.data.isEmpty()) {
            return
        }
        val oldState = albumAdapter.editMode

        // 切换模式
        albumAdapter.editMode = !oldState
        val isEditMode = albumAdapter.editMode // 是否则在处于编辑模式
        // Edit mode shows layoutEdit and switches the menu text to finish, and leaving it restores
        // the edit label; notifyDataSetChanged then redraws every row for the new mode.
        if (isEditMode) {
            binding.layoutEdit.visibility = View.VISIBLE
            binding.toolbar.setMenuText(getString(R.string.menu_finish))
        } else {
            binding.layoutEdit.visibility = View.GONE
            binding.toolbar.setMenuText(getString(R.string.dl_menu_edit))
        }
        albumAdapter.notifyDataSetChanged()
    }

    /**
     * Returns false and writes the reason into tvDlProgress when offline or on mobile data with
     * isNetPlay false; otherwise returns true without touching the text. The offline check comes
     * first, so the no-network message wins over the mobile warning.
     */
    fun checkDownloadAllowed(): Boolean {
        val mNetState = offline || !AppFlags.available
        if (mNetState) {
            binding.tvDlProgress.text = AppContextHolder.appContext
                .resources.getString(R.string.dl_error_no_net)
            return false
        }
        val eqPh = AppFlags.available && !AppFlags.usingWifi &&
                !DownloadConfig.getInstance().isNetPlay
        return if (eqPh) {
            binding.tvDlProgress.text = AppContextHolder.appContext
                .resources.getString(R.string.dl_no_mobile_download)
            false
        } else {
            true
        }
    }

    /**
     * Handles states 1 to 5; any other state only sets the bar maximum. Each branch writes its own
     * message only when checkDownloadAllowed returns true, so its warning stays visible otherwise.
     */
    fun updateDownloadState(mDownloadEntity: DownloadEntity) {
        if (isFinishingOrDestroyed()) {
            return
        }
        binding.progressBar.max = 100000
        when (mDownloadEntity.state) {
            2 -> { // 开始连接视频
                //设置进度
                binding.progressBar.progress =
                    (mDownloadEntity.percentDownloaded * 1000).toInt()
                // episodeIndex is zero-based, so index 0 shows as episode 1.
                val index = mDownloadEntity.episodeIndex
                binding.tvDlName.text = String.format(
                    "%s 第%d集",
                    mDownloadEntity.videoName, index + 1
                )
                if (checkDownloadAllowed()) {
                    binding.tvDlProgress.text = getString(R.string.dl_connectiong)
                }
            }

            3 -> { // 开始下载或下载中
                //设置进度
                binding.progressBar.progress =
                    (mDownloadEntity.percentDownloaded * 1000).toInt()
                val index = mDownloadEntity.episodeIndex
                binding.tvDlName.text = String.format(
                    "%s 第%d集",
                    mDownloadEntity.videoName, index + 1
                )
                // Negative percentages show as 0.00%; otherwise, e.g., 42.5 becomes 0.425 and
                // prints as 42.50%.
                val percentDownloaded =
                    if (mDownloadEntity.percentDownloaded < 0) 0f
                    else mDownloadEntity.percentDownloaded / 100
                val progressTextFormat =
                    percentFormat.format(percentDownloaded) ?: ""

                if (checkDownloadAllowed()) {
                    // youtube 来源速度为固定值时加上随机值
                    val speed =
                        if (mDownloadEntity.speed < 0)
                            0L
                        else if (mDownloadEntity.sourceWebUrl == "httpswwwyoutubecom" &&
                            mDownloadEntity.speed == 131072L
                        ) {
                            // When the source string matches and the speed is exactly 131072, a
                            // random amount from 102400 up to under 204800 is added, so the shown
                            // value lies between 233472 and just under 335872.
                            mDownloadEntity.speed +
                                    (Math.random() * (100 * 1024) + 100 * 1024).toLong()
                        } else mDownloadEntity.speed

                    // With no speed, the existing text stays unless it is blank, in which case the
                    // connecting message fills it.
                    if (speed == 0L) {
                        binding.tvDlProgress.text =
                            if (binding.tvDlProgress.text.toString()
                                    .trim() == ""
                            )
                                AppContextHolder.appContext.resources.getString(R.string.dl_connecting)
                            else
                                binding.tvDlProgress.text
                    } else {
                        // Shows speed first and then percent, e.g. a formatted size per second
                        // followed by 42.50%.
                        binding.tvDlProgress.text =
                            String.format("%s/s   %s", ViewUtils.formatSize(speed), progressTextFormat)
                    }
                }
            }

            1 -> { // 暂停
                if (checkDownloadAllowed()) {
                    binding.tvDlProgress.text = getString(R.string.dl_pause)
                }
            }

            5 -> { // 下载错误
                if (checkDownloadAllowed()) {
                    binding.tvDlProgress.text = getString(R.string.dl_error_detail)
                }
            }

            // Completion resets the panel and merges the entity into its video's row the same way
            // onResume groups rows, using the first match.
            4 -> { // 下载完成
                if (checkDownloadAllowed()) {
                    binding.tvDlProgress.text = getString(R.string.dl_connectiong)
                }
                binding.progressBar.progress = 0
                binding.tvDlName.text = ""

                val albumEntityList = albumAdapter.data.filter {
                    it.videoId == mDownloadEntity.videoId
                }

                if (albumEntityList.isEmpty()) {
                    mDownloadEntity.albumTotalLength = mDownloadEntity.contentLength
                    mDownloadEntity.albumCount = 1
                    albumAdapter.data.add(mDownloadEntity)
                } else {
                    val entity = albumEntityList.firstOrNull()
                    entity?.apply {
                        albumTotalLength += mDownloadEntity.contentLength
                        albumCount += 1
                    }
                }

                albumAdapter.notifyDataSetChanged()
                // If no in-progress entries remain, the running panel and divider are hidden.
                val temporaryList = RoomDatabaseUtils
                    .getInstance().getFavoriteDao().getAll()
                if (temporaryList == null || temporaryList.isEmpty()) {
                    binding.divider.visibility = View.GONE
                    binding.fragmentRunning.visibility = View.GONE
                }

                binding.toolbar.setMenuText(getString(R.string.edit))
            }
        }
    }

    /**
     * Only the first entity of the event is shown. A null or empty event falls back to the first
     * row from getAll, and if that is empty too nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(eventDownload: DownloadEntityList) {
        if (isFinishingOrDestroyed()) {
            return
        }
        val mDownloadEntityList: List<DownloadEntity>? = eventDownload.entities
        val downloadEntity = if (mDownloadEntityList.isNullOrEmpty()) {
            val temporaryList =
                RoomDatabaseUtils.getInstance().getFavoriteDao().getAll()
            if (!temporaryList.isNullOrEmpty()) {
                temporaryList[ZERO]
            } else {
                null
            }
        } else {
            mDownloadEntityList[ZERO]
        }

        downloadEntity?.let {
            updateDownloadState(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetConnect(event: NetConnectEvent) {
        // This flag is used by checkDownloadAllowed together with AppFlags.available.
        offline = !event.isConnected
    }

    companion object {
        /**
         * Index of the first element, used wherever only the head of a list is shown.
         */
        const val ZERO = 0
    }
}
