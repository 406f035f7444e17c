/*
 * Shows a video's detail page: it loads the detail model for the intent's videoId, fills a
 * horizontal list of play sources and a grid of episodes, and plays the selected episode. Control
 * runs initData → showContentWithAd → loadVideoDetail → refreshPlayer → playCurrentEpisode →
 * parsePlayUrl → videoPlayer.play. The player's listeners feed errors back in. They first move to
 * the next parse path, and after that to the next untried play source (switchToNextSource →
 * playCurrentSource). The methods share viewModel.selectedEpisodeIndex (used as the index into
 * sourceAdapter.data), viewModel.currentEpisode and playPosition, plus triedSources and
 * manualSourceSwitch. sourceAdapter must be filled before getCurrentPlayInfo can return anything,
 * so the source list is set before the episode list and playback.
 */
package com.video

import com.orhanobut.logger.Logger
import ad.callback.AdCallback
import ads.DetailContentAd
import ads.DetailEpisodeAd
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.base.OnNoDoubleClickListener
import app.callbacks.AppFlags
import app.callbacks.ErrorDiscardHandler
import app.callbacks.NoOpHandler
import app.callbacks.ResultCallback
import app.callbacks.SafeResultCallback
import com.findtv.xmys.R
import com.findtv.xmys.databinding.ActivityVideoDetailBinding
import com.umeng.analytics.MobclickAgent
import com.video.adapter.EpisodeListAdapter
import com.video.adapter.SourceListAdapter
import com.video.base.BaseApplication
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.PlayInfoResponse
import com.video.common.db.entity.VideoDetailModel
import com.video.widget.WrapGridLayoutManager
import com.video.widget.WrapLinearLayoutManager
import com.obleza.adutils.db.AdRoomUtils
import app.data.context.AppContextHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.listeners.ActionClickListener
import app.listeners.AdViewCallback
import app.listeners.EpisodeCountComparator
import app.listeners.RecommendLoadCallback
import app.listeners.VideoDetailActionListener
import app.listeners.VideoDetailEpisodeListener
import app.listeners.VideoDetailFavoriteCallback
import app.listeners.VideoDetailLoadAction
import app.net.MessageCallback
import app.analysis.ParseCallback
import parser.ParserManager
import app.player.ui.BackClickListener as LockBackClickListener
import app.viewmodel.FavoriteCoroutine
import app.viewmodel.HistoryEpisodeInit
import app.viewmodel.VideoDetailViewModel
import app.viewmodel.VideoRecommendCallback
import app.viewmodel.VideoRecommendFetch
import app.viewmodel.VideoRecommendRequestFetch
import app.viewmodel.WatchHistorySaveAction
import java.util.concurrent.TimeUnit

/**
 * Implements OnNoDoubleClickListener, so the views given setOnClickListener(this) in initListener
 * reach onNoDoubleClick.
 */
class VideoDetailActivity : BaseActivity(), OnNoDoubleClickListener {

    /**
     * Set from the parser's resolved address in parsePlayUrl; read only for logging in the error
     * listener.
     */
    var playUrl: String? = null
    /**
     * Read from the intent in initData and onNewIntent; a value of 0 or below makes those methods
     * show error dialog 0 and stop.
     */
    var videoId: Long = 0L
    /**
     * When true, a prepare-stop saves the player position and a playback error shows a dialog
     * instead of failing over to another source; prepared, error handling and resetPlayState set
     * it back to false.
     */
    var manualSourceSwitch = false         // 是否是手动切换播放源
    var videoDetail: VideoDetailModel? = null       // 视频详情

    /**
     * Source indices (positions in sourceAdapter.data) that already failed in the current failover
     * run; cleared on a successful prepare, on episode change and once every source has been
     * tried.
     */
    val triedSources by lazy { ArrayList<Int>() }       // 已尝试过的播放源
    val sourceAdapter by lazy { SourceListAdapter(ArrayList()) }         // 播放源列表适配器
    val episodeAdapter by lazy { EpisodeListAdapter(ArrayList()) }       // 剧集列表适配器
    val viewModel by lazy { getViewModel(VideoDetailViewModel::class.java) }  // ViewModel
    /**
     * Inflated on first use; createContentView returns its root, so every view access goes through
     * this one binding.
     */
    val binding by lazy { ActivityVideoDetailBinding.inflate(LayoutInflater.from(this)) }

    override fun initView() {
        // Starts the player's ad loading before the lists are wired up.
        binding.videoPlayer.loadAd()

        // ---------- RecyclerView ----------
        binding.recyclerSource.layoutManager = WrapLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerSource.adapter = sourceAdapter
        // Only the initial layout: refreshEpisodeList swaps in a GridLayoutManager with 2 or 4
        // columns depending on category.
        binding.episodeRecyclerView.layoutManager = WrapGridLayoutManager(this, 4)
        binding.episodeRecyclerView.setHasFixedSize(true)
        binding.episodeRecyclerView.adapter = episodeAdapter
    }

    /**
     * Also called again from onNewIntent, so every player and adapter listener is registered a
     * second time for the new video.
     */
    override fun initListener() {
        binding.linearDes.setOnClickListener(this)
        binding.btnFavorite.setOnClickListener(this)
        binding.btnDl.setOnClickListener(this)

        // 视频加载完成
        binding.videoPlayer.setOnVideoPreparedListener {
            // viewModel.playPosition is the position handed to play(), so zeroing it makes the next
            // load start from 0. It is set again only by a prepare-stop during a manual source
            // switch.
            viewModel.playPosition = 0L
            // Clearing the tried list on success means a later failure starts failover from the
            // first source again.
            triedSources.clear()
            manualSourceSwitch = false

            // 上报加载成功的源及加载耗时
            val sourceId = viewModel.getCurrentPlayInfo()?.id
            // lastTimestamp is set just before play in parsePlayUrl and zeroed here, so only the
            // first prepare after a parse is reported. Example: play at 1000 ms and prepared at
            // 4500 ms gives loadTime 3500, reported as 3 by integer division.
            if (viewModel.lastTimestamp > 0L) {
                val loadTime = System.currentTimeMillis() - viewModel.lastTimestamp
                if (loadTime > 0L) {
                    viewModel.lastTimestamp = 0L
                    val map = HashMap<String, Any>()
                    // -999 marks that no current source was found.
                    map["load_success_source"] = "加载成功的源：" + (sourceId ?: -999)
                    map["load_success_source_time"] = "初次加载时间：" + loadTime / 1000
                    MobclickAgent.onEventObject(AppContextHolder.appContext, "video", map)
                    Log.d("analysis", "video -> $map")
                }
            }
            // The buffer ad is handled only after the analytics step, once the stream is ready.
            binding.videoPlayer.showBufferAdIfNeeded()
        }

        // 视频播放完成
        binding.videoPlayer.setOnVideoCompleteListener {
            Logger.d("OnVideoCompleteListener...")
            val currentPlayInfo = getCurrentPlayInfo()
            // Example: 10 episodes and currentEpisode 8 gives 9 > 8, so episode 9 is selected. At
            // episode 9, 9 > 9 is false and nothing is selected. The boolean is handed back to the
            // player as the listener's result.
            val hasNextPlay = (currentPlayInfo?.episodes?.size ?: 0) - 1 > viewModel.currentEpisode
            if (hasNextPlay) {
                Logger.d("endAd -> 还有下一集播放")
                selectEpisode(viewModel.currentEpisode + 1)
            }
            hasNextPlay
        }

        // 视频准备停止
        binding.videoPlayer.setOnVideoPrepareStopListener { position ->
            Logger.d("onVideoPrepareStop -> $position")

            // The position is kept only during a manual source switch, so the new source resumes
            // at the same point; otherwise the next load starts from the stored playPosition.
            if (manualSourceSwitch) {
                viewModel.playPosition = position
            }
        }

        // 重试
        binding.videoPlayer.setOnRetryListener {
            // Replays the current episode through the parser, from viewModel.playPosition.
            playCurrentEpisode()
        }

        // 视频播放错误
        binding.videoPlayer.setOnVideoErrorListener {
            Logger.d("binding.videoPlayer onError..........是否手动切换视频源 -> $manualSourceSwitch")
            // Without network there is no failover at all: the controller shows its error state
            // and the manual flag is reset.
            if (!AppFlags.available) {
                binding.videoPlayer.binding.controller.onPlayError()
                manualSourceSwitch = false
                return@setOnVideoErrorListener
            }
            val parser = ParserManager
            // With more than one parse path, the failed head is dropped and reported, and the next
            // path is opened directly. Example: paths [A, B, C] → A removed and reported, B
            // removed and opened, [C] left for the next error. With one path or none, control
            // falls to the source-level failover below.
            if (parser.parsePathList.size > 1) {
                //***********解析源**********
                Logger.d("parse -> 播放解析源出错...$playUrl")
                // 尝试切换下一个源
                val videoTitle = videoDetail?.name ?: ""
                // Stays null if the list is emptied between the check and the removals, which
                // leads to the empty-URL branch.
                var data: ParserManager.ParsePath? = null
                if (parser.parsePathList.isNotEmpty()) {
                    // 移除并上报出错的解析源
                    val failedPath = parser.parsePathList.removeAt(0)
                    val errorValue = (failedPath.name ?: "unknown") + "_" + videoTitle
                    val errorMap = HashMap<String, Any>()
                    errorMap["error"] = errorValue
                    MobclickAgent.onEventObject(AppContextHolder.appContext, "source", errorMap)
                    Log.d("analysis", "source -> $errorMap")
                    if (parser.parsePathList.isNotEmpty()) {
                        data = parser.parsePathList.removeAt(0)
                    }
                }
                Logger.d("parse -> 开始尝试下一个源 -> $playUrl")
                // 开始播放
                val player = binding.videoPlayer
                val nextUrl = data?.url
                // viewModel.playPosition is passed to startPlay/play as the position argument, so the
                // retry resumes where the prepare-stop listener left it.
                val position = viewModel.playPosition
                val headers = data?.headers
                Logger.e("playUrl -> $nextUrl")
                // An empty or missing next URL ends this attempt with the controller's error
                // state.
                if (TextUtils.isEmpty(nextUrl)) {
                    player.binding.controller.onPlayError()
                } else {
                    player.videoUrl = nextUrl
                    // Opens the next parse path on the player view itself, skipping parsePlayUrl,
                    // so neither the parser nor the episode setup runs again.
                    player.binding.playerView.open(nextUrl!!, position, false, headers)
                    player.binding.controller.setLoadingVisible(true)
                }
            } else {
                //***********解析源**********
                val data = viewModel.getCurrentPlayInfo()
                val failedSource = "加载失败的源：" + (data?.id ?: -999)
                val failMap = HashMap<String, Any>()
                failMap["load_fail_source"] = failedSource
                MobclickAgent.onEventObject(AppContextHolder.appContext, "video", failMap)
                Log.d("analysis", "video -> $failMap")

                // A manual switch stops at an error dialog and drops the tried list; otherwise the
                // next untried source is played.
                if (manualSourceSwitch) {
                    binding.videoPlayer.binding.controller.onPlayError()
                    manualSourceSwitch = false
                    //手动清空已尝试的源
                    triedSources.clear()
                } else {
                    switchToNextSource()
                }
                // allSourceFailed belongs to ParserManager; this only reports it as an analytics
                // event.
                if (ParserManager.allSourceFailed) {
                    MobclickAgent.onEvent(
                        AppContextHolder.appContext,
                        "source",
                        "all_source_error"
                    )
                    Log.d(
                        "analysis",
                        "source -> all_source_error"
                    )
                }
            }
            Logger.d("binding.videoPlayer onError..........是否手动切换视频源 -> $manualSourceSwitch")
        }

        // 视频播放下一集
        binding.videoPlayer.setOnPlayNextListener {
            // selectEpisode ignores an index past the last episode of the current source, apart
            // from its release and reset steps.
            selectEpisode(viewModel.currentEpisode + 1)
        }

        // 视频选集
        binding.videoPlayer.setOnControllerEpisodeClickListener { index, isClickFix ->
            Logger.e("OnEpisodeClickListener -> $index".toString())
            // The isClickFix argument is not used here; only the index is passed on.
            selectEpisode(index)
        }

        // 屏幕状态变化
        binding.videoPlayer.setOnScreenStatusChangedListener(VideoDetailEpisodeListener(this, 0))

        // 选集
        episodeAdapter.setOnItemClickListener(VideoDetailEpisodeListener(this, 1))

        // 选择播放源
        sourceAdapter.setOnItemClickListener(VideoDetailEpisodeListener(this, 2))
    }

    /**
     * 尝试下一个视频源
     */
    fun switchToNextSource() {
        // 1.将当前失败的源加入已尝试列表
        if (!triedSources.contains(viewModel.selectedEpisodeIndex)) {
            triedSources.add(viewModel.selectedEpisodeIndex)
        }
        //2、检查是否还有未尝试的源（从第一个开始检查）
        val sourceCount = videoDetail?.play_info?.size ?: 0
        // Stays false when play_info is null or empty, which leads straight to the error branch.
        var hasNextSource = false

        if (sourceCount > 0) {
            for (i in 0 until sourceCount) {
                if (!triedSources.contains(i)) {
                    // 3、找到第一个未尝试的源
                    viewModel.selectedEpisodeIndex = i
                    hasNextSource = true
                    break
                }
            }
        }

        // 4. 如果有下一个源则播放，否则提示错误
        if (hasNextSource) {
            // The scan counts videoDetail.play_info, but playCurrentSource reads
            // viewModel.detailModel.play_info at the chosen index.
            Logger.d("切换视频源 ${viewModel.selectedEpisodeIndex}".toString())
            playCurrentSource()
        } else {
            Logger.d("所有视频源都尝试过了 ${viewModel.selectedEpisodeIndex}".toString())
            binding.videoPlayer.binding.controller.onPlayError()
            triedSources.clear() //清空播放源试错机制
            // 所有源都尝试失败
            showErrorDialog(6)
        }
    }

    /**
     * 加载播放页面数据
     */
    fun loadVideoDetail() {
        // On error, "1001" gives dialog 6 and any other message gives dialog 1. On success, the
        // model is applied to the lists, the texts and the player. Both paths return early once
        // the activity is finishing or destroyed.
        viewModel.fetchVideoDetail(videoId, object : MessageCallback<VideoDetailModel> {
            override fun onError(msg: String) {
                // 页面已经被销毁，直接返回，不执行后续代码
                if (isFinishing || isDestroyed) {
                    return
                }
                when (msg) {
                    "1001" -> {
                        //下架
                        showErrorDialog(6)
                    }

                    else -> {
                        showErrorDialog(1)
                    }
                }
            }

            override fun onSuccess(t: VideoDetailModel) {
                // 页面已经被销毁，直接返回，不执行后续代码
                if (isFinishing || isDestroyed) {
                    return
                }

                // The saved episode and position are read before the first play below.
                runBlocking { HistoryEpisodeInit(viewModel, videoId).load() }
                //是否收藏
                t.isFavorite = RoomDatabaseUtils.getInstance().downloadDao.getById(
                    videoId
                ) != null
                // True when either of the two ad records exists; refreshEpisodeList passes it to
                // episodeAdapter.showTopIcon.
                viewModel.isProxyChecked =
                    AdRoomUtils.getInstance().adDao().getById(1100000003L) != null ||
                            AdRoomUtils.getInstance().adDao().getById(1100000004L) != null
                videoDetail = t

                updateFavoriteIcon()

                //刷新播放源
                if (sourceAdapter.data.isNotEmpty()) {
                    if (sourceAdapter.selectedPosition != viewModel.selectedEpisodeIndex) {
                        sourceAdapter.selectedPosition = viewModel.selectedEpisodeIndex
                        sourceAdapter.notifyDataSetChanged()
                    }
                } else {
                    //播放源列表
                    val playSources: ArrayList<PlayInfoResponse>? = videoDetail?.play_info
                    if (!playSources.isNullOrEmpty()) {
                        if (playSources.size > 1) {
                            playSources.sortWith(EpisodeCountComparator<Any>())
                        }

                        sourceAdapter.selectedPosition = viewModel.selectedEpisodeIndex
                        sourceAdapter.setList(playSources)
                    }
                }

                binding.tvInfoTitle.text = videoDetail?.name

                // Example: eps 40 with 12 episodes in the first (sorted) source gives "已更新12集 /
                // 共40集". With eps 12, or a missing eps, the text is "共12集". Category 3 uses "期"
                // instead of "集".
                val totalEpisodes = videoDetail?.eps ?: 0
                val hasEpisode = (videoDetail?.play_info?.firstOrNull()?.episodes?.size ?: 0)
                val isZongYi = videoDetail?.category == 3

                val str = if (isZongYi) "期" else "集"
                binding.tvEpisodeCount.text = if (totalEpisodes > hasEpisode) {
                    String.format("已更新%d$str / 共%d$str", hasEpisode, totalEpisodes)
                } else {
                    String.format("共%d$str", hasEpisode)
                }

                // Checked before refreshEpisodeList, which handles an empty source itself by
                // failing over or showing dialog 5; the player is refreshed only when episodes
                // exist.
                val hasEpisodes = !getCurrentPlayInfo()?.episodes.isNullOrEmpty()
                refreshEpisodeList()

                binding.scrollVideo.visibility = View.VISIBLE
                dismissLoading()

                //执行刷新播放
                if (hasEpisodes) refreshPlayer(false)
                // Despite its name, this loads the recommendations for the video's type_id.
                loadPlaySources()

                // Controls are shown whether or not playback was started above.
                binding.videoPlayer.showControls()

                //埋点统计 - 播放详情页
                val name = t.name ?: ""
                val map = HashMap<String, Any>()
                map["name"] = name
                MobclickAgent.onEventObject(AppContextHolder.appContext, "video", map)
                Log.d("analysis", "video -> $map")
            }
        })
    }

    /**
     * 切换播放器内容
     */
    fun refreshPlayer(isRefresh: Boolean) {
        // isRefresh is true only when coming from selectEpisode. For an unlocked episode the
        // ad-gated VideoDetailLoadAction runs and playCurrentEpisode also runs below.
        if (isRefresh) {
            if (!viewModel.isCurrentEpisodeLocked()) {
                showContentWithAd { VideoDetailLoadAction(this).invoke() }
            }
        }

        // A locked episode never plays here. A visible pause ad is hidden; otherwise the lock UI
        // from showControls appears.
        if (viewModel.isCurrentEpisodeLocked()) {
            val isAdShow = binding.videoPlayer.binding.controller.getPauseAdRoot().visibility == View.VISIBLE
            if (isAdShow) {
                binding.videoPlayer.hidePauseAdView()
            } else {
                showControls()
            }
        } else {
            playCurrentEpisode()
        }
    }


    /**
     * 播放当前剧集
     */
    fun playCurrentEpisode() {
        // Any exception while building the request is printed and swallowed, so nothing is played
        // and no dialog is shown.
        try {
            binding.videoPlayer.hidePauseAdView()
            binding.videoPlayer.hideAdLoadingView()
            //获取当前集对应的播放源
            val playInfo = getCurrentPlayInfo()
            //获取到所有播放源的合集
            val allEpisodes = playInfo?.episodes
            if (allEpisodes.isNullOrEmpty()) {
                //数据加载失败
                showErrorDialog(5)
                return
            }
            // Clamps a stale episode index. Example: 5 episodes and currentEpisode 7 → 4, and the
            // clamped value is written back to the view model.
            if (viewModel.currentEpisode >= allEpisodes.size) {
                viewModel.currentEpisode = allEpisodes.size - 1
            }
            //获取选中集的数据
            val episode = allEpisodes[viewModel.currentEpisode]
            // The episode title is appended only for isOtherCategory; otherwise the title is the
            // video name followed by a space.
            val episodeTitle = if (viewModel.isOtherCategory) episode?.title else ""
            val title = "${videoDetail?.name} $episodeTitle"
            val url = episode?.url ?: ""
            //新建存储所有的集对的标题
            val episodes = ArrayList<String>().apply {
                allEpisodes.forEach {
                    this.add(it.title)
                }
            }
            //执行url解析
            parsePlayUrl(url, title, episodes)
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Reads numActivities of the first app task; a missing task counts as 1, and any exception
     * counts as a single-activity task. onBackPressed uses the result to choose between opening
     * MainActivity and going back.
     */
    fun isSingleActivityTask(): Boolean {
        val context = this
        return try {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks = activityManager.appTasks
            val activityCount =
                appTasks?.firstOrNull()?.taskInfo?.numActivities ?: 1
            activityCount <= 1
        } catch (e: Exception) {
            e.printStackTrace()
            true // 默认认为是单Activity任务
        }
    }

    /**
     * 解析播放地址
     */
    fun parsePlayUrl(url: String, title: String, episodes: ArrayList<String>) {
        // The ad overlay stays up while parsing; both callbacks hide the ad loading view before
        // acting.
        binding.videoPlayer.showAdOverlay()

        val wrapper = object : ParseCallback {
            override fun onSuccess(platform: String?, url: String, headers: Map<String, String>?) {
                // The parse result may arrive after the page is closed; it is then dropped.
                if (isFinishingOrDestroyed()) return

                Logger.e("解析到的地址 -> ******* $url")
                playUrl = url
                binding.videoPlayer.hideAdLoadingView()
                //提前设置其他集
                binding.videoPlayer.setEpisodes(
                    viewModel.isOtherCategory,
                    viewModel.currentEpisode,
                    viewModel.getLockEps(),
                    episodes
                )
                // Stamped right before play so the prepared listener can measure the load time.
                viewModel.lastTimestamp = System.currentTimeMillis()
                // playPosition is the resume point, set by the history load or by a manual-switch
                // prepare-stop, and zeroed on prepare and episode change.
                binding.videoPlayer.play(url, title, viewModel.playPosition, false, headers)
            }

            override fun onFailure(message: String?) {
                if (isFinishingOrDestroyed()) return
                binding.videoPlayer.hideAdLoadingView()
                // Reads the JVM proxy system properties. A host together with a port other than -1
                // counts as an active proxy, which gets the "close proxy" dialog; everything else
                // gets the generic retry dialog.
                val proxyHost = System.getProperty("http.proxyHost")
                val proxyPort = (System.getProperty("http.proxyPort") ?: "-1").toInt()
                if (!proxyHost.isNullOrEmpty() && proxyPort != -1) {
                    showCommonDialog("请关闭代理后再次尝试播放！",
                        getString(R.string.btn_retry),
                        ActionClickListener(this@VideoDetailActivity, url, title, episodes, 0),
                        getString(R.string.btn_cancel),
                        VideoDetailActionListener(this@VideoDetailActivity, 8)
                    )
                } else {
                    showCommonDialog("视频获取失败，请重试！",
                        getString(R.string.btn_retry),
                        ActionClickListener(this@VideoDetailActivity, url, title, episodes, 1),
                        getString(R.string.btn_cancel),
                        VideoDetailActionListener(this@VideoDetailActivity, 9)
                    )
                }
            }
        }

        // The current source's id goes to the parser, or 0 when no source is listed.
        ParserManager.parse(this, getCurrentPlayInfo()?.id ?: 0, url, wrapper)
    }

    /**
     * Returns null while sourceAdapter is empty, so every caller before the source list is set
     * gets no episodes.
     */
    fun getCurrentPlayInfo(): PlayInfoResponse? {
        val currentPlayInfos = sourceAdapter.data
        if (currentPlayInfos.isNullOrEmpty()) return null
        // 选中的播放源索引超出范围时重置为第一条
        if (currentPlayInfos.size <= viewModel.selectedEpisodeIndex) {
            viewModel.selectedEpisodeIndex = 0
        }
        return currentPlayInfos[viewModel.selectedEpisodeIndex]
    }

    /**
     * 当前源无剧集时的处理
     */
    fun handleNoSource() {
        // Same rule as in the error listener: a manual switch ends with dialog 5, an automatic one
        // tries the next source.
        if (manualSourceSwitch) {
            showErrorDialog(5)
        } else {
            switchToNextSource()
        }
    }

    /**
     * 隐藏 加载中 动画
     */
    fun dismissLoading() {
        binding.loadView.hide()
    }

    /**
     * 刷新剧集列表
     */
    fun refreshEpisodeList() {
        //获取当前集对应的播放源
        val playInfo = getCurrentPlayInfo()
        //获取到所有播放源的合集
        val allEpisodes = playInfo?.episodes
        // An empty source triggers failover or dialog 5 and leaves the episode list as it was.
        if (allEpisodes.isNullOrEmpty()) {
            if (manualSourceSwitch) {
                showErrorDialog(5)
            } else {
                //数据加载失败
                switchToNextSource()
            }
            return
        }
        episodeAdapter.largeText = viewModel.isOtherCategory
        episodeAdapter.topIconCount = viewModel.getLockEps()
        episodeAdapter.showTopIcon = viewModel.isProxyChecked
        // topIconMode falls back to 2 when the category is missing.
        episodeAdapter.topIconMode = videoDetail?.category ?: 2
        // Category 2 gets 4 columns and every other category gets 2; this replaces the layout
        // manager from initView.
        val columns = if (videoDetail?.category == 2) 4 else 2
        binding.episodeRecyclerView.layoutManager = GridLayoutManager(this, columns)
        val totalEpisodes = allEpisodes.size
        // Clamped as in playCurrentEpisode, so the highlighted cell exists in the list.
        if (viewModel.currentEpisode > totalEpisodes - 1) {
            viewModel.currentEpisode = totalEpisodes - 1
        }
        episodeAdapter.selectedPosition = viewModel.currentEpisode

        // More than 16 episodes caps the list at 207dp. Example: density 3.0 → 3.0 × 207 + 0.5 =
        // 621.5 → 621 px, where the +0.5 rounds to the nearest pixel.
        if (totalEpisodes > 16) {
            val params = binding.episodeRecyclerView.layoutParams
            // 207dp 转 px
            params?.height = (AppContextHolder.appContext.resources.displayMetrics.density * 207.0f + 0.5f).toInt()
            binding.episodeRecyclerView.layoutParams = params
        }
        episodeAdapter.setList(allEpisodes)
    }

    /**
     * 展示自定义的错误提示对话框
     */
    fun showErrorDialog(type: Int) {
        // Types used here: 0 bad id, 1 detail load failed, 5 source without episodes, 6 all
        // sources failed or video removed; anything else (7 from initData) is the no-network case.
        // Types 0, 5 and 6 have no cancel button.
        if (isFinishing) return
        dismissLoading()
        val message: String
        val confirmText: String
        val confirmListener: VideoDetailActionListener
        val cancelText: String?
        val cancelListener: VideoDetailActionListener?
        when (type) {
            0 -> {
                message = getString(R.string.error_id_null)
                confirmText = getString(R.string.btn_confirm)
                confirmListener = VideoDetailActionListener(this, 1)
                cancelText = null
                cancelListener = null
            }

            1 -> {
                // The same type shows a no-network text when the network flag is off, and a
                // missing-video text otherwise.
                message =
                    if (!AppFlags.available) getString(R.string.error_no_network) else getString(R.string.error_video_null)
                confirmText = getString(R.string.btn_retry)
                confirmListener = VideoDetailActionListener(this, 2)
                cancelText = getString(R.string.btn_back)
                cancelListener = VideoDetailActionListener(this, 3)
            }

            5 -> {
                message = getString(R.string.error_video_source_null)
                confirmText = getString(R.string.btn_confirm)
                confirmListener = VideoDetailActionListener(this, 4)
                cancelText = null
                cancelListener = null
            }

            6 -> {
                message = getString(R.string.error_video_all_source_failed)
                confirmText = getString(R.string.btn_confirm)
                confirmListener = VideoDetailActionListener(this, 5)
                cancelText = null
                cancelListener = null
            }

            else -> {
                message = getString(R.string.error_no_network)
                confirmText = getString(R.string.btn_retry)
                confirmListener = VideoDetailActionListener(this, 6)
                cancelText = getString(R.string.btn_cancel)
                cancelListener = VideoDetailActionListener(this, 7)
            }
        }
        showCommonDialog(message, confirmText, confirmListener, cancelText, cancelListener)
    }

    /**
     * 按视频分类加载关联数据
     */
    fun loadPlaySources() {
        val typeId = videoDetail?.type_id ?: 0
        val vm = viewModel
        val callback = RecommendLoadCallback(this)
        val recommendDao = RoomDatabaseUtils.getInstance().historyDao
        // Passes doBaseHttp three collaborators that share typeId, the history DAO and one
        // RecommendLoadCallback bound to this activity.
        vm.doBaseHttp(
            VideoRecommendFetch(vm, callback, recommendDao, typeId)::fetch,
            VideoRecommendRequestFetch(vm, typeId)::fetch,
            VideoRecommendCallback(vm, typeId, recommendDao, callback)
        )
    }

    /**
     * 选择当前剧集
     */
    fun selectEpisode(episode: Int) {
        // Reselecting the current episode is a no-op. The player release, position reset and
        // tried-list clear all run before the range check, so an out-of-range index stops the
        // player without starting anything.
        if (viewModel.currentEpisode == episode) return
        binding.videoPlayer.release()
        viewModel.playPosition = 0L
        triedSources.clear()
        if (episode < (getCurrentPlayInfo()?.episodes?.size ?: 0)) {
            viewModel.currentEpisode = episode
            episodeAdapter.selectedPosition = episode
            episodeAdapter.notifyDataSetChanged()
            // Goes through refreshPlayer(true), so an unlocked episode is also gated by
            // showContentWithAd.
            refreshPlayer(true)
            // Preloads the episode ad for the newly selected episode.
            DetailEpisodeAd.load(
                this@VideoDetailActivity,
                AdViewCallback(this@VideoDetailActivity)
            )
        }
    }

    /**
     * 执行资源切换
     */
    fun playCurrentSource() {
        // Reads viewModel.detailModel rather than videoDetail. An index past its play_info, or a
        // null entry, goes to handleNoSource.
        val sourceCount = viewModel.detailModel?.play_info?.size ?: 0
        val sourceIndex = viewModel.selectedEpisodeIndex
        val info = if (sourceCount > sourceIndex) viewModel.detailModel?.play_info?.get(sourceIndex) else null
        if (info != null) {
            sourceAdapter.selectedPosition = viewModel.selectedEpisodeIndex
            sourceAdapter.notifyDataSetChanged()
            //重置可播放的集数
            val hasEpisodes = !getCurrentPlayInfo()?.episodes.isNullOrEmpty()
            refreshEpisodeList()
            if (!hasEpisodes) return
            // The same locked/unlocked handling as in refreshPlayer.
            if (viewModel.isCurrentEpisodeLocked()) {
                val isAdShow = binding.videoPlayer.binding.controller.getPauseAdRoot().visibility == View.VISIBLE
                if (isAdShow) {
                    binding.videoPlayer.hidePauseAdView()
                } else {
                    showControls()
                }
            } else {
                playCurrentEpisode()
            }
        } else {
            handleNoSource()
        }
    }

    /**
     * 重置播放状态
     */
    fun resetPlayState() {
        // Clears only page state. The player is released by the callers that need it: onNewIntent
        // does so first, and onDestroy relies on teardown.
        videoId = 0L
        binding.videoDesView.visibility = View.GONE
        manualSourceSwitch = false
        binding.scrollVideo.scrollTo(0, 0)
        triedSources.clear()
        // 重置 ViewModel 中的状态
        viewModel.reset()
        // 清空适配器数据
        sourceAdapter.setList(ArrayList())
    }

    /**
     * 更新收藏图标
     */
    fun updateFavoriteIcon() {
        // A missing detail counts as not favorited.
        val isFavorite = videoDetail?.isFavorite ?: false
        if (isFavorite) {
            binding.btnFavorite.setBackgroundResource(R.drawable.xmys_icon_favorited)
        } else {
            binding.btnFavorite.setBackgroundResource(R.drawable.xmys_icon_favorite_normal)
        }
    }

    /**
     * 显示控制面板
     */
    fun showControls() {
        val player = binding.videoPlayer
        val listener = VideoDetailActionListener(this, 0)
        player.hideAdLoadingView()
        // Listeners are attached only once, so repeated calls do not replace them.
        if (!player.binding.layoutUnLock.hasOnClickListeners()) {
            player.binding.layoutUnLock.setOnClickListener(listener)
        }
        player.binding.lockUIContainer.visibility = View.VISIBLE
        player.binding.layoutLock.visibility = View.VISIBLE
        if (!player.binding.viewLockBackIc.hasOnClickListeners()) {
            player.binding.viewLockBackIc.setOnClickListener(LockBackClickListener(player))
        }
    }


    /**
     * 先尝试展示广告，再显示内容
     */
    fun showContentWithAd(b: () -> Unit) {
        // Three cases. While an ad is loading, another load is requested without a callback and
        // the content runs at once. With a ready cached ad, the content runs only from onComplete
        // or onFail, and onSuccess displays the ad after 500 ms on the main thread. With neither,
        // a load is started for later and the content runs at once.
        val adCache = DetailContentAd
        //广告加载中，不显示广告，直接显示内容
        if (adCache.isLoading) {
            Logger.e("newShowStyle -> 广告正在加载中，此时不显示广告，直接显示内容...".toString())
            adCache.load(this, null)
            b()
            return
        }
        // isReady is read safely: a null loader counts as not ready.
        val adCacheById = adCache.adLoader
        //有广告缓存，并且没有广告展示，直接显示广告
        if (adCacheById?.isReady == true) {
            Logger.e("newShowStyle -> 有广告缓存，并且没有广告展示，直接显示广告...".toString())
            adCache.load(this, object : AdCallback() {
                override fun onComplete() {
                    // 页面已经被销毁，直接返回，不执行后续代码
                    if (isFinishingOrDestroyed()) {
                        return
                    }
                    b()
                    Logger.e("newShowStyle -> 广告展示完成...".toString())
                }

                override fun onFail(code: Int) {
                    Logger.e("newShowStyle -> 有广告缓存，并且没有广告展示, 但是出现错误...$code".toString())
                    if (isFinishingOrDestroyed()) {
                        return
                    }
                    b()
                }

                override fun onSuccess(view: Any?, vararg tag: Int) {
                    // 页面已经被销毁或者正在销毁，直接返回，不执行后续代码
                    if (isFinishingOrDestroyed()) {
                        return
                    }
                    Logger.e("newShowStyle -> 显示广告...".toString())
                    // The display is checked again after the delay, since the page may have closed
                    // in the 500 ms.
                    val showCallback = { _: Any? ->
                        if (!isFinishingOrDestroyed()) {
                            DetailContentAd.adLoader?.display(this@VideoDetailActivity)
                        }
                    }
                    // 500ms 后在主线程处理广告
                    Flowable.timer(500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ResultCallback(showCallback, 5))
                }
            })
        } else {
            Logger.e("newShowStyle -> 没有广告正在加载, 开始缓存一个广告...".toString())
            adCache.load(this, null)
            b()
        }
    }

    override fun createContentView(): View {
        return binding.root
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape switches to sticky immersive full screen with the status and navigation bars
        // hidden; portrait restores the normal bars. onResume applies the same flags from the
        // controller's fullscreen state.
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        try {
            val decorView: View = window.decorView
            decorView.systemUiVisibility = if (isLandscape) {
                // 进入全屏
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                View.SYSTEM_UI_FLAG_VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData(bundle: Bundle?) {
        //获取资源ID
        try {
            // A missing extra gives -1, which fails the check below just like an exception's 0.
            videoId = intent?.getLongExtra("videoId", -1L) ?: -1L
        } catch (e: Exception) {
            e.printStackTrace()
            videoId = 0L
        }
        if (videoId <= 0) {
            showErrorDialog(0)
            return
        }
        //检查网络
        if (!AppFlags.available) {
            showErrorDialog(7)
            return
        }
        showLoading()

        // The detail request starts only after the ad path lets the content through, so it may
        // wait until a cached ad completes or fails.
        showContentWithAd {
            loadVideoDetail()
        }
        // Preloads the episode ad alongside the detail load.
        DetailEpisodeAd.load(this, AdViewCallback(this))
    }

    /**
     * A null view, or a view not handled below, is ignored.
     */
    override fun onNoDoubleClick(view: View?) {
        if (view == null) {
            return
        }
        // Does nothing until a detail has loaded.
        if (view == binding.linearDes) {
            val detail = videoDetail
            if (detail != null) {
                val desView = binding.videoDesView
                val name = detail.name
                val director = detail.director
                val actor = detail.actor
                val description = detail.description
                desView.infoTitle = name
                desView.director = director
                desView.actors = actor
                desView.intro = description
                val directorText = "导演：$director"
                val actorText = "演员：$actor"
                val descriptionText = "简介：$description"
                desView.binding.tvInfoTitle.text = name
                // Index 3 is the length of the two-character label plus the full-width colon
                // ("导演：" is 3 characters), so the span covers only the value after it.
                desView.binding.tvInfo1.text = desView.buildSpanableText(directorText, 3, directorText.length)
                desView.binding.tvInfo2.text = desView.buildSpanableText(actorText, 3, actorText.length)
                desView.binding.tvDes.text = desView.buildSpanableText(descriptionText, 3, descriptionText.length)
                binding.videoDesView.visibility = View.VISIBLE
            }
        } else if (view == binding.btnFavorite) {
            // Read before the toggle, so the analytics event below is sent when the item was
            // favorited before the click.
            val isFavorite = videoDetail?.isFavorite ?: false
            val callback = VideoDetailFavoriteCallback(this)
            // With no detail model in the view model, the callback gets false; otherwise a
            // coroutine sets the favorite to the opposite of the current state.
            if (viewModel.detailModel == null) {
                callback.invoke(false)
            } else {
                viewModel.viewModelScope.launch { FavoriteCoroutine({ callback.invoke(it) }, !isFavorite, viewModel)() }
            }
            if (isFavorite) {
                val map = HashMap<String, Any>()
                map["name"] = videoDetail?.name ?: ""
                MobclickAgent.onEventObject(AppContextHolder.appContext, "favorite", map)
                Log.d("analysis", "favorite -> $map")
            }
        } else if (view == binding.btnDl) {
            // Passes the same videoId to the download page.
            val intent = Intent(this, VideoDownloadActivity::class.java)
            intent.putExtra("videoId", videoId)
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        val controller = binding.videoPlayer.binding.controller
        // A locked controller swallows back; fullscreen only leaves fullscreen. Only after both
        // does back close the description panel or leave the page.
        val canBack = if (controller.isLocked) {
            false
        } else if (controller.isFullscreen) {
            controller.toggleFullscreen()
            false
        } else {
            true
        }
        if (!canBack) {
            return
        }
        if (binding.videoDesView.visibility == View.VISIBLE) {
            binding.videoDesView.visibility = View.GONE
            return
        }
        // If this is the task's only activity, MainActivity is opened before finishing, so back
        // does not leave the app; otherwise Navigator.back() is used.
        if (isSingleActivityTask()) {
            // 只有一个Activity，跳转到MainActivity
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            // 有多个Activity，直接返回
            Navigator.back()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.let { player ->
            player.isPaused = true
            player.hideAdControls()
        }
        // Progress is 0 when the player view is not prepared, so an unprepared pause saves the
        // episode with no position.
        val progress =
            if (binding.videoPlayer.binding.playerView.isPrepared()) binding.videoPlayer.getCurrentProgress() else 0L
        Logger.d("excSaveHistory -> 保存播放记录，episodeIndex=${viewModel.currentEpisode}, progress=$progress".toString())
        val saveAction = WatchHistorySaveAction(viewModel, progress)
        // The history save runs on an io thread; its errors go to ErrorDiscardHandler and its
        // result to a no-op handler.
        val obs = Observable.create(SafeResultCallback(saveAction, ErrorDiscardHandler.INSTANCE, 0))
        obs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            ResultCallback(NoOpHandler.INSTANCE, 0),
            ResultCallback(ErrorDiscardHandler.INSTANCE, 1)
        )
    }

    override fun onResume() {
        super.onResume()
        // Resumes the player's ads before the system UI flags are restored.
        binding.videoPlayer.resumeAd()
        val isFullscreen = binding.videoPlayer.binding.controller.isFullscreen
        try {
            val decorView: View = window.decorView
            // Uses the controller's fullscreen state rather than the orientation, so the flags
            // match what the player shows after returning.
            decorView.systemUiVisibility = if (isFullscreen) {
                // 进入全屏
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                // 退出全屏
                View.SYSTEM_UI_FLAG_VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets page and view-model state, then cancels all parser work so no parse result
        // arrives afterwards.
        resetPlayState()
        ParserManager.cancelAll()
    }

    // 处理新启动的 Intent
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.d("onNewIntent -> ${this.videoId}".toString())
        // setIntent makes initData below read the new intent's videoId.
        setIntent(intent)
        // The old content is hidden and the player released before the new video loads; the scroll
        // view becomes visible again in loadVideoDetail's success path.
        binding.scrollVideo.visibility = View.GONE
        binding.videoPlayer.release()
        resetPlayState()
        viewModel.reset()
        DetailEpisodeAd.release()
        try {
            this.videoId = intent?.getLongExtra("videoId", -1L) ?: -1L
        } catch (e: Exception) {
            e.printStackTrace()
            this.videoId = 0L
        }
        // A bad id stops here with dialog 0; otherwise initData reads the id again and runs the
        // full load.
        if (videoId <= 0) {
            showErrorDialog(0)
            return
        }
        this.initListener()
        this.initData(null)
    }

    fun showLoading() {
        binding.loadView.show()
    }

    companion object {

        @JvmStatic
        fun startVideoDetail(
            context: Context,
            videoId: Long?,
        ) {
            // A null id becomes 0, and the opened page then shows error dialog 0.
            val id = videoId ?: 0L

            // Debug builds open VideoTubeActivity instead of this page, with the same videoId
            // extra.
            val intent =
                if (BaseApplication.isDebug) Intent(context, VideoTubeActivity::class.java) else Intent(
                    context,
                    VideoDetailActivity::class.java
                )
            intent.putExtra("videoId", id)
            context.startActivity(intent)
        }
    }
}
