/*
 * Plays one media URI through ExoPlayer inside an inflated layout and maps its events onto the
 * VideoPlayerBase callback contract. open() builds the player the first time it is called. For
 * downloaded content it reads through the download cache; otherwise it uses an HTTP source that
 * adds the current headers to each request. Either way it loads the item paused at the given
 * position. The inner PlayerListener turns ExoPlayer events into prepared, buffering, complete,
 * error and clarity callbacks and updates the shared prepared flag, video size and clarity list.
 * Callers set listeners, call open(), then start(); release() drops the player so the next open()
 * builds a new one.
 */
package com.video.videoplayer.player

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import androidx.constraintlayout.widget.ConstraintLayout
import appcache.InAppDownloadManager
import app.episodes.ClarityOption
import com.findtv.xmys.R
import com.findtv.xmys.databinding.ViewExoplayerBinding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.orhanobut.logger.Logger
import contextutil.findActivity
import app.download.DownloadConfig
import video.cache.storage.StorageCacheManager as DownloadCacheManager
import playerbase.BufferingCallback
import playerbase.ClarityChangeCallback
import playerbase.CompleteListener
import playerbase.ErrorCallback
import playerbase.PreparedCallback
import playerbase.RetryCallback
import playerbase.VideoPlayerBase
import resolution.ResolutionLabels
import sorting.KeyComparator

/**
 * The inflated layout is attached in init; the player view inside it gets its player in open() and
 * its size ratio in updateAspectRatio().
 */
class ExoPlayerView(context: Context, attributeSet: AttributeSet) : VideoPlayerBase(context, attributeSet) {

    /**
     * Null until the first open() and again after release(); the playback methods reach it through
     * safe calls, so before open() they do nothing or return zero or false.
     */
    private var player: ExoPlayer? = null
    private val binding: ViewExoplayerBinding
    private var completeListener: CompleteListener? = null
    private var preparedListener: PreparedCallback? = null
    private var retryListener: RetryCallback? = null
    private var bufferingListener: BufferingCallback? = null
    private var errorListener: ErrorCallback? = null
    private var clarityListener: ClarityChangeCallback? = null
    /**
     * Set by the listener on the first STATE_READY after a load. Cleared by open(), stop(),
     * release() and STATE_ENDED, so onPrepared fires once per loaded item.
     */
    private var prepared = false
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Renderer index of the video renderer, found in onTracksChanged and used to read its mapped
     * track groups.
     */
    private var selectedVideoTrackIndex = 0
    private var playerListener: PlayerListener? = null
    private var videoTrackGroup: TrackGroupArray? = null
    /**
     * Null until onTracksChanged first finds a video renderer; getVideoTrackInfoList() hands out
     * this same instance.
     */
    private var videoTrackInfoList: ArrayList<ClarityOption>? = null

    /**
     * The resolver lambda in open() holds this map, so later calls refill it in place rather than
     * replacing it.
     */
    private val headers by lazy { HashMap<String, String>() }

    /**
     * These defaults give a 16:9 ratio until onVideoSizeChanged reports the real size; modes 3, 4
     * and the default branch of updateAspectRatio read them.
     */
    private var videoWidth = 16
    private var videoHeight = 9

    /**
     * Display mode set by setRadio: 1 to 4 pick fixed or screen-based ratios in updateAspectRatio,
     * and any other value follows the video's own size.
     */
    private var radio = 0

    init {
        // Inflated without attaching so the returned root can be added explicitly and then bound.
        val view = LayoutInflater.from(context).inflate(R.layout.view_exoplayer, this, false)
        addView(view)
        binding = ViewExoplayerBinding.bind(view)
    }

    override fun open(path: String, start: Long, isLocal: Boolean, headers: Map<String, String>?) {
        // A null headers argument leaves the map empty, so headers from the previous item never
        // carry over.
        this.headers.clear()
        if (headers != null) {
            this.headers.putAll(headers)
        }


        // Cleared before loading so the next STATE_READY counts as a fresh preparation and fires
        // onPrepared.
        prepared = false


        // The player is built only when none exists. The isLocal value of the first open() after
        // creation or release() therefore picks the data source for every later open() on this
        // instance.
        if (player == null) {
            // 创建播放器实例
            trackSelector = DefaultTrackSelector(context)
            player = if(isLocal){
                val downloadTest = DownloadConfig.getInstance()
                val downloadCache: Cache
                val cacheDataSourceFactory: HttpDataSource.Factory
                // The download-location setting decides which cache and upstream factory serve
                // local playback.
                if(downloadTest.isDownloadPathInApp){
                    cacheDataSourceFactory = InAppDownloadManager.httpDataSourceFactory
                    downloadCache = InAppDownloadManager.downloadCache
                }else{
                    cacheDataSourceFactory = DownloadCacheManager.instance.getHttpDataSourceFactory()
                    downloadCache = DownloadCacheManager.instance.getDownloadCache()
                }

                // CacheDataSource serves ranges from the download cache and goes to the upstream
                // factory for anything missing. Because the write sink factory is null, nothing
                // fetched upstream is written back into the cache.
                val factory = CacheDataSource.Factory()
                factory.setCache(downloadCache)
                factory.setUpstreamDataSourceFactory(cacheDataSourceFactory)
                factory.setCacheWriteDataSinkFactory(null)
                ExoPlayer.Builder(context)
                    .setTrackSelector(trackSelector!!)
                    .setMediaSourceFactory(DefaultMediaSourceFactory(factory, DefaultExtractorsFactory()))
                    .build()
            }else{
                // 每次请求都附加当前的请求头
                val upstreamFactory = ResolvingDataSource.Factory(
                    DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
                ) { dataSpec -> dataSpec.withAdditionalHeaders(this.headers) }

                // The resolver adds this.headers to each DataSpec at request time, so headers set
                // by later open() calls reach requests without rebuilding the player; redirects
                // that change protocol, such as http to https, are followed.
                ExoPlayer.Builder(context)
                    .setMediaSourceFactory(DefaultMediaSourceFactory(upstreamFactory, DefaultExtractorsFactory()))
                    .setTrackSelector(trackSelector!!)
                    .build()
            }

            // release() nulls the listener, so a new one is made here and attached only when a
            // player is created.
            if (playerListener == null) {
                playerListener = PlayerListener()
            }

            player?.addListener(playerListener!!)
            // The built-in controller is hidden because play, pause and seek arrive through this
            // class's methods.
            binding.exoPlayerView.player = player

            // 显示模式
            binding.exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL

            // 不显示控制条
            binding.exoPlayerView.useController = false

            DefaultTrackSelector.Parameters.Builder(context).build()
        }
        // Drops the previous item's clarity options; onTracksChanged rebuilds them for the new
        // item.
        videoTrackInfoList?.clear()

        // 准备播放
        player?.playWhenReady = false

        val mediaItem = MediaItem.fromUri(Uri.parse(path))
        // Replaces any previous item, starting window 0 at start milliseconds. prepare() starts
        // loading, but the false playWhenReady keeps it paused until start().
        player?.setMediaItems(listOf<MediaItem>(mediaItem), 0, start)
        player?.prepare()
    }


    override fun start() {
        player?.playWhenReady = true
    }

    override fun pause() {
        player?.playWhenReady = false
    }

    /**
     * Only notifies the retry listener; the player itself is not touched.
     */
    override fun retry() {
        retryListener?.onRetry()
    }

    /**
     * removeVideoSurface is ignored. Unlike release(), the player and its listener are kept so the
     * next open() reuses them.
     */
    override fun stop(removeVideoSurface: Boolean) {
        prepared = false

        player?.stop()
    }

    /**
     * Releases the player for good (the download player's onDestroy); a later open() builds a
     * new one.
     */
    fun release() {
        // The listener is removed before release so no callbacks reach this view afterwards.
        // Nulling the player makes the next open() build a new one.
        playerListener?.let { player?.removeListener(it) }
        player?.release()
        player = null
        prepared = false
        playerListener = null
    }

    override fun isPrepared(): Boolean {
        return prepared
    }

    override fun isPlaying(): Boolean {
        // Reports play intent rather than actual rendering, so it stays true while the player
        // buffers after start().
        return player?.playWhenReady ?: false
    }

    override fun getDuration(): Long {
        // ExoPlayer returns C.TIME_UNSET while the duration is unknown; 0 comes back only when
        // there is no player.
        return player?.contentDuration ?: 0
    }

    /**
     * Buffered position as a percent of duration, clamped to 0..100. For example, 30000 ms
     * buffered of 120000 ms gives 25. A zero duration gives 100, and an unknown position or
     * duration gives 0.
     */
    override fun getBufferedPercentage(): Int {
        player ?: return 0

        val position = player!!.bufferedPosition
        val duration = player!!.duration

        if (position != C.TIME_UNSET && duration != C.TIME_UNSET) {
            return if (duration == 0L) {
                100
            } else {
                Util.constrainValue((position * 100L / duration).toInt(), 0, 100)
            }
        }

        return 0
    }

    override fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0
    }

    override fun getBufferedPosition(): Long {
        return player?.bufferedPosition ?: 0
    }

    override fun setSurface(surface: Surface) {
        // 此实现不使用外部传入的 Surface
    }

    override fun seekTo(msec: Long) {
        player?.seekTo(msec)
    }

    override fun setRadio(ratio: Int) {
        radio = ratio
        // The new mode is applied to the layout at once rather than waiting for the next size
        // change.
        updateAspectRatio()
    }

    /**
     * Builds a ConstraintLayout dimensionRatio string for the player view from the mode, the
     * screen width and the video size. It then writes the layout params back so the view is laid
     * out again.
     */
    fun updateAspectRatio() {
        var aspectRatio = ""
        when (radio) {
            2 -> {
                binding.exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                aspectRatio = "w,16:9"
            }
            1 -> {
                binding.exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                aspectRatio = "w,4:3"
            }
            3 -> {
                binding.exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                // Needs an Activity reachable from the context; the !! below throws if none is
                // found. The ratio pairs screen width in pixels with video height, so a
                // 1080-pixel-wide screen and a 720-line video give "w,1080:720".
                val windowManager = context.findActivity()?.windowManager
                val point = Point()
                windowManager!!.defaultDisplay.getSize(point)
                aspectRatio = "w,${point.x}:$videoHeight"
            }
            4 -> {
                binding.exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                
                // 计算目标宽高比并设置布局
                val windowManager = context.findActivity()?.windowManager
                val point = Point()
                windowManager!!.defaultDisplay.getSize(point)
                // 保持宽度不变，按比例调整高度
                val targetHeight = point.x * 1.0f * videoHeight / videoWidth
                aspectRatio = "w,${point.x}:$targetHeight"
            }
            else -> {
                binding.exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                // Uses the video's own size, or 16:9 before the first size report; for example, a
                // 1280x720 video gives "w,1280:720".
                aspectRatio = "w,${videoWidth}:${videoHeight}"
            }
        }
        // The cast throws ClassCastException unless the player view sits in a ConstraintLayout.
        val layoutParams = binding.exoPlayerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = aspectRatio
        binding.exoPlayerView.layoutParams = layoutParams
    }

    override fun setOnPreparedListener(preparedListener: PreparedCallback?) {
        this.preparedListener = preparedListener
    }

    override fun setOnRetryListener(retryListener: RetryCallback?) {
        this.retryListener = retryListener
    }

    override fun setOnBufferingListener(bufferingListener: BufferingCallback?) {
        this.bufferingListener = bufferingListener
    }

    override fun setOnCompleteListener(completeListener: CompleteListener?) {
        this.completeListener = completeListener
    }

    override fun setOnErrorListener(errorListener: ErrorCallback?) {
        this.errorListener = errorListener
    }

    override fun setOnClarityChangedListener(clarityChangedListener: ClarityChangeCallback?) {
        this.clarityListener = clarityChangedListener
    }


    override fun setClarity(index: Int) {
        if (videoTrackInfoList == null || videoTrackInfoList!!.isEmpty()) return
        val count = videoTrackInfoList?.size ?: 0
        if (count == 0) return
    }

    /**
     * May be null before any tracks are known. Callers get the live list that onTracksChanged
     * edits or replaces.
     */
    override fun getVideoTrackInfoList(): ArrayList<ClarityOption>? {
        return videoTrackInfoList
    }

    override fun setSpeed(speed: Float) {
        try {
            // Pitch stays at 1.0. A non-positive speed is rejected by PlaybackParameters, and the
            // exception is only printed, leaving the old speed in place.
            val playbackParameters = PlaybackParameters(speed, 1.0f)
            player?.setPlaybackParameters(playbackParameters)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class PlayerListener : Player.Listener {
        /**
         * Every size change is reported as a clarity change and then applied to the layout.
         */
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            Logger.d("onVideoSizeChanged......${videoSize.width} x ${videoSize.height}")
            videoWidth = videoSize.width
            videoHeight = videoSize.height

            val clarityOption = ClarityOption()
            clarityOption.label = ResolutionLabels.fromHeight(videoSize.height)
            // index carries the raw pixel height, while label is the text ResolutionLabels derives
            // from it.
            clarityOption.index = videoSize.height

            clarityListener?.onClarityChanged(clarityOption)

            updateAspectRatio()
        }

        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_BUFFERING -> {
                    // Fires on every buffering phase, including rebuffering after a seek, not only
                    // on the first load.
                    bufferingListener?.onBuffering(true)
                }
                Player.STATE_READY -> {
                    // Later READY states, such as after a seek, skip this block and only end the
                    // buffering indication.
                    if (!prepared) {
                        prepared = true
                        prepared = true
                        keepScreenOn = true
                        preparedListener?.onPrepared()
                    }
                    bufferingListener?.onBuffering(false)
                }
                Player.STATE_ENDED -> {
                    // With prepared cleared, a READY after a seek past the end counts as a new
                    // preparation and fires onPrepared again.
                    prepared = false
                    keepScreenOn = false
                    trackSelector?.buildUponParameters()
                    completeListener?.onComplete()
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // stop(false) also clears prepared. The error listener gets no details of the
            // PlaybackException.
            stop(false)
            keepScreenOn = false
            errorListener?.onError()
        }

        /**
         * Rebuilds the clarity list from the track groups mapped to the video renderer each time
         * the track set changes.
         */
        override fun onTracksChanged(tracks: Tracks) {
            val groupCount = tracks.groups.size
            for (groupIndex in 0 until groupCount) {
                if (groupIndex < tracks.groups[groupIndex].mediaTrackGroup.length) {
                    var isTypeVideo = false
                    player?.run {
                        isTypeVideo = getRendererType(groupIndex) == C.TRACK_TYPE_VIDEO
                    }
                    if (isTypeVideo) {
                        // currentMappedTrackInfo is null until the selector has mapped tracks, and
                        // then nothing is rebuilt.
                        trackSelector?.currentMappedTrackInfo?.let { mappedTrackInfo ->
                            val trackCount = mappedTrackInfo.rendererCount
                            if (trackCount > 0) {
                                // Scans renderers in order to find the video renderer whose groups
                                // provide the formats.
                                for (index in 0 until trackCount) {

                                    var isVideoType = false
                                    player?.run {
                                        isVideoType = getRendererType(index) == C.TRACK_TYPE_VIDEO
                                    }

                                    if (isVideoType) {
                                        selectedVideoTrackIndex = index
                                        videoTrackGroup =
                                            mappedTrackInfo.getTrackGroups(selectedVideoTrackIndex)
                                        val parametersBuilder = trackSelector?.run {
                                            buildUponParameters()
                                        }
                                        parametersBuilder?.clearSelectionOverrides(selectedVideoTrackIndex)
                                        parametersBuilder?.clearSelectionOverride(
                                            selectedVideoTrackIndex,
                                            videoTrackGroup!!
                                        )
                                        val count = videoTrackGroup?.length ?: 0
                                        if (count > 0) {
                                            for (i in 0 until count) {
                                                val videoTrack =
                                                    videoTrackGroup?.get(i)
                                                videoTrackInfoList?.clear()
                                                videoTrackInfoList =
                                                    ArrayList<ClarityOption>(count)

                                                val size = videoTrack?.length ?: 0
                                                if (size > 0) {

                                                    for (j in 0 until size) {
                                                        val clarityOption =
                                                            ClarityOption()
                                                        // Each format becomes one option. A height of -1
                                                        // gets the label for 0, but index keeps -1 because
                                                        // the ?: 0 only replaces null.
                                                        val format = videoTrack?.getFormat(j)
                                                        clarityOption.label =
                                                            ResolutionLabels.fromHeight(
                                                                if (format?.height == -1) 0 else format?.height ?: 0
                                                            )
                                                        clarityOption.index = videoTrack?.getFormat(
                                                            j
                                                        )?.height ?: 0
                                                        videoTrackInfoList?.add(
                                                            clarityOption
                                                        )
                                                    }
                                                }
                                            }
                                        }

                                        // 排序
                                        if (null != videoTrackInfoList && videoTrackInfoList!!.count() > 1) {
                                            // Sorting comes before the pass below because that
                                            // pass keeps the first entry it meets in each height
                                            // band.
                                            videoTrackInfoList!!.sortWith(KeyComparator<ClarityOption>())
                                        }

                                        // 剔除相邻的相似项
                                        var isFhd = false;
                                        var isQhd = false;
                                        var isFullHd = false;
                                        var isHd = false;
                                        var isSd = false;
                                        var isLd = false;
                                        var isOther = false;
                                        val iterator = videoTrackInfoList?.iterator()
                                        while (iterator != null && iterator.hasNext()) {
                                            val info = iterator.next()
                                            if (0 == info.index) {
                                                continue
                                            }
                                            if (info.index >= 2160) {
                                                if (true == isFhd) {
                                                    iterator.remove()
                                                    continue
                                                }
                                                isFhd = true
                                            } else if (info.index >= 1440) {
                                                if (true == isQhd) {
                                                    iterator.remove()
                                                    continue
                                                }
                                                isQhd = true
                                            } else if (info.index >= 1080) {
                                                if (true == isFullHd) {
                                                    iterator.remove()
                                                    continue
                                                }
                                                isFullHd = true

                                            } else if (info.index >= 720) {
                                                if (true == isHd) {
                                                    iterator.remove()
                                                    continue
                                                }
                                                isHd = true
                                            } else if (info.index >= 480) {
                                                if (true == isSd) {
                                                    iterator.remove()
                                                    continue
                                                }
                                                isSd = true
                                            } else if (info.index >= 360) {
                                                if (true == isLd) {
                                                    iterator.remove()
                                                    continue
                                                }
                                                isLd = true
                                            } else {
                                                if (true == isOther) {
                                                    iterator.remove()
                                                    continue
                                                }
                                                isOther = true
                                            }
                                        }
                                        // Stops the renderer scan after the first video renderer
                                        // has been handled.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
