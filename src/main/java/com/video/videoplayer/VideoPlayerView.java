/*
 * Runs a video player view that plays a URL, shows a countdown before mid-roll buffer ads, and
 * hands playback to a casting SDK. After a stream opens, processBufferAds turns the ad config
 * loaded by loadAd into a table of ad times, measured in seconds from the video's duration. It
 * then starts the ProgressHandler loop on the main looper. Message 2 checks the progress about
 * once a second, message 4 counts down the seconds before an ad, and message 3 shows the cached ad
 * and pauses playback. hideBufferAd removes the ad, restarts the check loop and resumes playback.
 * CastCallback keeps the cast position so that local playback can seek to it when casting stops.
 */
package com.video.videoplayer;

import io.reactivex.schedulers.Schedulers;
import com.orhanobut.logger.Logger;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.IEasyCastListener;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;
import com.video.videoplayer.player.ExoPlayerView;
import com.obleza.adutils.db.AdRoomUtils;

import app.ad.model.AdGroup;
import pb.BaseSplashAd;
import ads.slot.BannerAdSlot1100000002;
import ads.slot.BannerAdSlot1100000008;
import app.data.context.AppContextHolder;
import app.callbacks.ContextUtils;
import app.callbacks.ErrorDiscardHandler;
import app.callbacks.ResultCallback;
import app.callbacks.SafeResultCallback;
import app.callbacks.LogUtils;
import app.callbacks.NoOpHandler;
import app.callbacks.ToastHolder;
import app.dialog.LoadingDialog;
import playback.EpisodeSelectCallback;
import video.player.view.OnPlayNextListener;
import media.BaseVideoView;
import media.OnScreenStatusListener;
import playerbase.RetryCallback;
import databinding.ViewVideoPlayerviewBinding;
import dialogs.LeboDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Custom RelativeLayout that owns the player and controller views from its binding and the ad and
 * cast state around them. Public fields hold the ad config, the ad time table and the listeners
 * that the handler and callbacks read directly.
 */
public final class VideoPlayerView extends RelativeLayout {
    public static final int VERSION = 0;

    public ProgressHandler progressHandler;
    public AdGroup adConfig;
    /**
     * Maps ad index to ad time in seconds: key i holds (i + 1) times the interval. It is built by
     * processBufferAds and emptied by release.
     */
    public SparseIntArray adPositions;
    public String videoUrl;
    public RetryCallback onRetryListener;
    public OnPlayNextListener onPlayNextListener;
    public EpisodeSelectCallback onControllerEpisodeClickListener;
    public OnScreenStatusListener onScreenStatusChangedListener;
    /**
     * Set by callers to keep showBufferAdIfNeeded from resuming playback. resumeAd clears it.
     */
    public boolean isPaused;
    public VideoCompleteListener onVideoCompleteListener;
    public PrepareStopListener onVideoPrepareStopListener;
    public PreparedListener onVideoPreparedListener;
    public BufferingListener onBufferingListener;
    public ErrorListener onVideoErrorListener;
    public LeboDialog leboDialog;
    public LoadingDialog castLoadingDialog;
    /**
     * Ad time in seconds that the next check at that ad point must not show. -1 means no ad point
     * is marked.
     */
    public int skipAdPosition = -1;
    public final ViewVideoPlayerviewBinding binding;

    /**
     * Inflates the layout into this view and binds each child view by hand, in a fixed order. If
     * any required child is absent, construction fails with an exception instead of returning a
     * half-bound view.
     */
    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(com.findtv.xmys.R.layout.view_video_playerview, this, true);
        // missingId is set to each id before its lookup, so the exception below names the first
        // view that was not found.
        int missingId = com.findtv.xmys.R.id.adLoading;
        ProgressBar adLoading = (ProgressBar) ViewBindings.findChildViewById(view, com.findtv.xmys.R.id.adLoading);
        if (adLoading != null) {
            missingId = com.tapjoy.sdk.R.id.controller;
            VideoControllerView controller = (VideoControllerView) ViewBindings.findChildViewById(view, com.tapjoy.sdk.R.id.controller);
            if (controller != null) {
                missingId = com.findtv.xmys.R.id.layoutLock;
                ConstraintLayout layoutLock = (ConstraintLayout) ViewBindings.findChildViewById(view, com.findtv.xmys.R.id.layoutLock);
                if (layoutLock != null) {
                    missingId = com.findtv.xmys.R.id.layoutUnLock;
                    ConstraintLayout layoutUnLock = (ConstraintLayout) ViewBindings.findChildViewById(view, com.findtv.xmys.R.id.layoutUnLock);
                    if (layoutUnLock != null) {
                        missingId = com.findtv.xmys.R.id.lockUIContainer;
                        ConstraintLayout lockUIContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                com.findtv.xmys.R.id.lockUIContainer);
                        if (lockUIContainer != null) {
                            missingId = com.findtv.xmys.R.id.playerView;
                            ExoPlayerView playerView = (ExoPlayerView) ViewBindings.findChildViewById(view, com.findtv.xmys.R.id.playerView);
                            if (playerView != null) {
                                missingId = com.findtv.xmys.R.id.tvAdTimeLift;
                                TextView tvAdTimeLift = (TextView) ViewBindings.findChildViewById(view, com.findtv.xmys.R.id.tvAdTimeLift);
                                if (tvAdTimeLift != null) {
                                    missingId = com.findtv.xmys.R.id.tvLock1;
                                    TextView tvLock1 = (TextView) ViewBindings.findChildViewById(view, com.findtv.xmys.R.id.tvLock1);
                                    if (tvLock1 != null) {
                                        missingId = com.findtv.xmys.R.id.tvLock3;
                                        TextView tvLock3 = (TextView) ViewBindings.findChildViewById(view, com.findtv.xmys.R.id.tvLock3);
                                        if (tvLock3 != null) {
                                            missingId = com.findtv.xmys.R.id.view;
                                            View divider = ViewBindings.findChildViewById(view, com.findtv.xmys.R.id.view);
                                            if (divider != null) {
                                                missingId = com.findtv.xmys.R.id.view_lock_back_ic;
                                                FrameLayout viewLockBackIc = (FrameLayout) ViewBindings.findChildViewById(view,
                                                        com.findtv.xmys.R.id.view_lock_back_ic);
                                                if (viewLockBackIc != null) {
                                                    // Reached only when all eleven lookups have
                                                    // succeeded. The early return skips the throw below.
                                                    this.binding = new ViewVideoPlayerviewBinding((RelativeLayout) view,
                                                            adLoading, controller, layoutLock, layoutUnLock,
                                                            lockUIContainer, playerView, tvAdTimeLift, tvLock1, tvLock3,
                                                            divider, viewLockBackIc);
                                                    return;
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
        }
        // Reached only when a lookup returned null. The resource name of missingId is put into the
        // message of the NullPointerException.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static access to the handler for code outside this class. The handler is created on first
     * use.
     */
    public static final ProgressHandler progressHandlerOf(VideoPlayerView videoPlayerView) {
        return videoPlayerView.getProgressHandler();
    }

    /**
     * Ends a buffer ad: it clears and hides the countdown text and removes the ad view from the
     * buffer ad root. It then makes sure a check message is queued and tries to resume playback.
     * Any exception is only printed.
     */
    public static final void hideBufferAd(VideoPlayerView videoPlayerView) {
        try {
            videoPlayerView.binding.controller.getBufferAdTimeTextView().setText((CharSequence) null);
            videoPlayerView.binding.controller.getBufferAdTimeTextView().setVisibility(View.GONE);
            VideoControllerView controllerView = videoPlayerView.binding.controller;
            controllerView.isBufferAdShowing = false;
            BannerAdSlot1100000008.INSTANCE.removeAdView(controllerView.getBufferAdRoot());
            // The hasMessages(2) guard avoids restarting the one-second delay of a check that is
            // already queued.
            if (!videoPlayerView.getProgressHandler().hasMessages(2)) {
                videoPlayerView.getProgressHandler().scheduleAdCheck();
            }
            videoPlayerView.showBufferAdIfNeeded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the ad schedule from adConfig and the video duration, marks a too-close ad point to
     * skip, and starts the check loop. When the config's values are not both positive, or the
     * video is too short, adConfig is set to null, so the handler's scheduling calls send nothing.
     */
    public static final void processBufferAds(VideoPlayerView videoPlayerView) {
        try {
            LogUtils.logObject("开始处理缓冲广告");
            AdGroup config = videoPlayerView.adConfig;
            if (config != null) {
                // retryCount is used as the interval in seconds between ad points. requestCount is
                // used as the countdown length in seconds before an ad.
                int adRule = config.retryCount;
                int second = config.requestCount;
                LogUtils.logObject("插播广告的提示时间 -> " + second);

                //adRule表示多长时间显示一次广告
                if (adRule > 0 && second > 0) {
                    LogUtils.logObject("插播广告的adRule -> " + adRule);
                    // Duration in whole seconds. Integer division drops any fraction.
                    long totalDuration = videoPlayerView.binding.playerView.getDuration() / 1000;

                    // 判断视频时长是否足够展示广告
                    if (totalDuration / 2 <= adRule) {
                        // The video must be more than twice the interval long. For example, a
                        // 500-second video with a 300-second interval gives 250 <= 300, so no ads
                        // are scheduled and the config is dropped.
                        videoPlayerView.adConfig = null;
                        LogUtils.logObject("没有合适的展示广告的时机");
                    } else {
                        // 计算广告展示次数
                        int adCount = (int) (totalDuration / adRule);
                        // 计算最后一次广告展示到视频结束的时间长度
                        long lastAdPosition = totalDuration - adCount * adRule;
                        // 如果最后一次广告展示到视频结束的时间长度 < 广告间隔一半，删除最后一次广告展示
                        if (lastAdPosition < adRule / 2) {
                            // Example: a 1000-second video with a 300-second interval gives 3 ad
                            // points and leaves 100 seconds after the last one. Since 100 < 150,
                            // the third point at 900 is dropped and 300 and 600 remain.
                            adCount--;
                            LogUtils.logObject("最后一次广告展示到视频结束的时间长度 -> " + lastAdPosition
                                    + "，需要剔除最后一次广告展示");
                        }

                        // A new SparseIntArray replaces any earlier table, so calling this again
                        // rebuilds the schedule instead of adding to it.
                        int adTotalCount = adCount;
                        LogUtils.logObject("展示广告次数 -> " + adTotalCount);
                        videoPlayerView.adPositions = new SparseIntArray();
                        if (adTotalCount > 0) {
                            // Fills keys 0 to adTotalCount - 1 with the times interval, 2 ×
                            // interval and so on. The loop stops once i3 reaches the count.
                            int i2 = 0;
                            while (true) {
                                int i3 = i2 + 1;
                                int adShowTime = i3 * adRule;
                                SparseIntArray sparseIntArray = videoPlayerView.adPositions;
                                if (sparseIntArray != null) {
                                    sparseIntArray.put(i2, adShowTime);
                                }
                                if (i3 >= adTotalCount) {
                                    break;
                                } else {
                                    i2 = i3;
                                }
                            }
                        }

                        // 获取当前播放进度（秒）
                        long currentSecond = videoPlayerView.binding.playerView.getCurrentPosition() / 1000;
                        // At position 0, for example at the very start, no ad point is marked to
                        // skip.
                        if (currentSecond > 0) {
                            Logger.d("播放器当前进度的位置 -> " + currentSecond);
                            // The index of the next ad point is the elapsed seconds divided by the
                            // interval. With a 300-second interval, 280 seconds gives index 0, at
                            // time 300.
                            int currentAdIndex = (int) (currentSecond / adRule);
                            int adTotalCount2 = videoPlayerView.adPositions == null ? 0 : videoPlayerView.adPositions.size();
                            if (currentAdIndex < adTotalCount2) {
                                SparseIntArray adPositions = videoPlayerView.adPositions;
                                int currentAdPosition =
                                        adPositions == null ? 0 : adPositions.valueAt(currentAdIndex);
                                long currentDistance = currentAdPosition - currentSecond;
                                Logger.d("距离最近一次展示广告还有 -> " + currentDistance);
                                // An ad point closer than half an interval is not shown, so
                                // resuming mid-video does not bring an ad almost at once. Example:
                                // 300 − 280 = 20 < 150, so 300 becomes skipAdPosition.
                                if (currentDistance < adRule / 2) {
                                    Logger.d("第" + currentAdPosition + "个插播广告不在展示");
                                    videoPlayerView.skipAdPosition = currentAdPosition;
                                }
                            }
                        }

                        // The check loop starts only when at least one ad point survived the
                        // trimming above.
                        int pCount = videoPlayerView.adPositions == null ? 0 : videoPlayerView.adPositions.size();
                        if (pCount > 0) {
                            // 开始检查缓冲广告展示
                            videoPlayerView.getProgressHandler().scheduleAdCheck();
                        }
                    }
                } else {
                    LogUtils.logObject("adRule <= 0 无效的广告设置");
                    videoPlayerView.adConfig = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the handler on first use and fills in its weak back-reference when it is missing.
     * The handler runs on the main looper, and the weak reference keeps its pending messages from
     * holding this view.
     */
    private final ProgressHandler getProgressHandler() {
        ProgressHandler handler = this.progressHandler;
        if (handler == null) {
            this.progressHandler = new ProgressHandler();
            this.progressHandler.viewRef = new WeakReference<>(this);
        } else if (handler.viewRef == null) {
            handler.viewRef = new WeakReference<>(this);
        }
        return this.progressHandler;
    }

    /**
     * Hides the ad loading spinner and the controller's loading indicator together.
     */
    public final void hideAdLoadingView() {
        this.binding.adLoading.setVisibility(View.GONE);
        this.binding.controller.setLoadingVisible(false);
    }

    /**
     * Hides the lock layout and the controller's controls in one call.
     */
    public final void hidePauseAdView() {
        this.binding.layoutLock.setVisibility(View.GONE);
        this.binding.controller.hideControls();
    }

    /**
     * Reads the buffer ad group from the local Room database on an io thread and keeps it in
     * adConfig. The emitter completes in every branch. Completion and errors are delivered on the
     * main thread to the NoOpHandler and ErrorDiscardHandler instances.
     */
    public final void loadAd() {
        // 在后台线程读取缓冲广告配置，配置无效时置空
        final class LoadAdConfigTask extends Lambda implements Function1 {
            public LoadAdConfigTask() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                // The emitter object passed in by the create call below. It is completed once on
                // every path.
                zb.n_2 emitter = (zb.n_2) value;
                if (VideoPlayerView.this.adConfig == null) {
                    // Loads only when no config is held yet. A config that is already set is kept
                    // without a database read.
                    VideoPlayerView.this.adConfig = AdRoomUtils.Companion.getInstance().adDao().getById(1100000008L);
                    AdGroup config = VideoPlayerView.this.adConfig;
                    Collection ads = config == null ? null : config.ads;
                    // A missing group or an empty ad list leaves adConfig as read and only
                    // completes.
                    if (ads == null || ads.isEmpty()) {
                        emitter.onComplete();
                    } else if (VideoPlayerView.this.adConfig.retryCount <= 0) {
                        VideoPlayerView.this.adConfig = null;
                        emitter.onComplete();
                    } else if (VideoPlayerView.this.adConfig.requestCount <= 0) {
                        VideoPlayerView.this.adConfig = null;
                        emitter.onComplete();
                    } else {
                        emitter.onComplete();
                    }
                } else {
                    emitter.onComplete();
                }
                return Unit.INSTANCE;
            }
        }
        LoadAdConfigTask task = new LoadAdConfigTask();
        NoOpHandler success = NoOpHandler.INSTANCE;
        ErrorDiscardHandler fail = ErrorDiscardHandler.INSTANCE;
        // The task is wrapped together with the fail handler and subscribed to the io scheduler.
        // The database read therefore does not run on the main thread.
        zb.l_2.create(new SafeResultCallback(task, fail, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback(success, 0), new ResultCallback(fail, 1));
    }

    /**
     * Stops playback through the controller. The ad-show and resume paths use it while an ad
     * covers the video.
     */
    public final void hideAdControls() {
        this.binding.controller.togglePlayback(false);
    }

    /**
     * Returns 0 when the player throws instead of passing the exception to the caller.
     */
    public final long getCurrentProgress() {
        long j = 0;
        try {
            j = this.binding.playerView.getCurrentPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return j;
    }

    public final BufferingListener getOnBufferingListener() {
        return this.onBufferingListener;
    }

    public final EpisodeSelectCallback getOnControllerEpisodeClickListener() {
        return this.onControllerEpisodeClickListener;
    }

    public final OnPlayNextListener getOnPlayNextListener() {
        return this.onPlayNextListener;
    }

    public final RetryCallback getOnRetryListener() {
        return this.onRetryListener;
    }

    public final OnScreenStatusListener getOnScreenStatusChangedListener() {
        return this.onScreenStatusChangedListener;
    }

    public final VideoCompleteListener getOnVideoCompleteListener() {
        return this.onVideoCompleteListener;
    }

    public final ErrorListener getOnVideoErrorListener() {
        return this.onVideoErrorListener;
    }

    public final PrepareStopListener getOnVideoPrepareStopListener() {
        return this.onVideoPrepareStopListener;
    }

    public final PreparedListener getOnVideoPreparedListener() {
        return this.onVideoPreparedListener;
    }

    /**
     * An empty or null URL returns at once and leaves the current stream and the stored videoUrl
     * unchanged.
     */
    public final void play(String url, String title, long position, boolean playWhenReady, Map<String, String> headers) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Logger.e("playUrl -> " + url);
        this.videoUrl = url;
        // videoUrl is kept so that CastCallback.onCast can give the same stream to the cast
        // target.
        this.binding.playerView.open(url, position, playWhenReady, headers);
        this.binding.controller.showNextButton();
        this.binding.controller.setTitle(title);
        this.binding.controller.hideControls();
    }

    /**
     * Clears the paused flag. Playback resumes only when no ad is visible and the user has not
     * paused; otherwise playback is held stopped.
     */
    public final void resumeAd() {
        this.isPaused = false;
        if (!this.binding.controller.isAdVisible() && !this.binding.controller.userPaused) {
            showBufferAdIfNeeded();
        } else {
            hideAdControls();
        }
    }

    /**
     * Passes the episode data and the stored episode click listener to the controller. It also
     * resets the controller's buffer ad flag.
     */
    public final void setEpisodes(boolean showEpisodes, int currentEpisode, int episodeType, ArrayList<String> episodes) {
        VideoControllerView controllerView = this.binding.controller;
        EpisodeSelectCallback callback = getOnControllerEpisodeClickListener();
        // The current index is zero-based, so with 10 episodes index 9 is the last one. A null
        // list never counts as last.
        boolean isLastEpisode = episodes != null && currentEpisode + 1 == episodes.size();
        controllerView.setAutoNext(isLastEpisode);
        controllerView.setEpisodeCount(episodeType);
        // On the last episode the next button is hidden. Otherwise it is shown only in fullscreen,
        // and its visibility is left unchanged when not fullscreen.
        if (isLastEpisode) {
            controllerView.binding.btnNext.setVisibility(View.GONE);
        } else if (controllerView.isFullscreen()) {
            controllerView.binding.btnNext.setVisibility(View.VISIBLE);
        }
        controllerView.setEpisodeFlag(showEpisodes);
        controllerView.setEpisodeIndex(currentEpisode);
        controllerView.setEpisodeList(episodes);
        controllerView.setEpisodeSelectListener(callback);
        controllerView.isBufferAdShowing = false;
    }

    public final void showAdOverlay() {
        this.binding.controller.setLoadingVisible(true);
    }

    public final void showControls() {
        this.binding.controller.showNextButton();
    }

    /**
     * Shows the cast button and hides the loading indicator.
     */
    public final void showLeboHint() {
        this.binding.controller.binding.btnLebo.setVisibility(View.VISIBLE);
        this.binding.controller.setLoadingVisible(false);
    }

    /**
     * 未被暂停、没有广告且乐播弹窗未显示时恢复播放
     */
    public final void showBufferAdIfNeeded() {
        if (!this.isPaused && !this.binding.controller.isAdVisible() && !this.binding.controller.userPaused) {
            Dialog dialog = this.leboDialog;
            if (!(dialog != null && dialog.isShowing())) {
                this.binding.controller.togglePlayback(true);
            }
        }
    }

    /**
     * Tears down playback and every ad timer and view so the view can be reused for another
     * stream.
     */
    public final void release() {
        // The position is read after the stop and passed to onPrepareStop when a listener is set.
        this.binding.playerView.stop(true);
        long currentPosition = this.binding.playerView.getCurrentPosition();
        PrepareStopListener prepareStopListener = this.onVideoPrepareStopListener;
        if (prepareStopListener != null) {
            prepareStopListener.onPrepareStop(currentPosition);
        }
        // A null token removes every pending message, which stops the check, countdown and show
        // loops at once.
        getProgressHandler().removeCallbacksAndMessages((Object) null);
        SparseIntArray sparseIntArray = this.adPositions;
        if (sparseIntArray != null) {
            sparseIntArray.clear();
        }
        // Both banner ad slots give up the ad views attached to this controller's pause and buffer
        // ad roots.
        BannerAdSlot1100000002.INSTANCE.removeAdView(this.binding.controller.getPauseAdRoot());
        BannerAdSlot1100000008.INSTANCE.removeAdView(this.binding.controller.getBufferAdRoot());
        VideoControllerView controllerView = this.binding.controller;
        // The controller's own timer messages are removed too, so no hide or progress update runs
        // after release.
        VideoControllerView.ControllerHandler timer = controllerView.controllerHandler;
        if (timer != null) {
            timer.removeCallbacksAndMessages(null);
        }
        controllerView.setProgress(0L);
        controllerView.resetLayout();
        controllerView.setLoadingVisible(false);
        controllerView.binding.bufferAdTimeTextView.setText((CharSequence) null);
        controllerView.binding.bufferAdTimeTextView.setVisibility(View.GONE);
        controllerView.binding.bufferAdRoot.removeAllViews();
        controllerView.binding.bufferAdRoot.setVisibility(View.GONE);
        controllerView.setTitle("");
        controllerView.binding.pauseAdRoot.removeAllViews();
        controllerView.isBufferAdShowing = false;
    }

    /**
     * Wires the player to the controller and registers the player and controller callbacks. Each
     * callback is given this view, so events reach it and its listener fields.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // setPlayer comes first, so the controller is linked to the player before the callbacks
        // below are registered.
        this.binding.controller.setPlayer(this.binding.playerView);

        this.binding.playerView.setOnPreparedListener(new app.episodes.PreparedListener(this));
        this.binding.playerView.setOnCompleteListener(new app.episodes.PrepareStopListener(this));
        this.binding.playerView.setOnRetryListener(new app.episodes.RetryListener(this));
        this.binding.playerView.setOnErrorListener(new app.episodes.ErrorListener(this));
        this.binding.playerView.setOnBufferingListener(new app.episodes.BufferingListener(this));
        this.binding.playerView.setOnClarityChangedListener(new app.episodes.ClarityChangeListener(this));
        this.binding.controller.setOnPlayStatusListener(new app.episodes.PauseAdListener(this));
        this.binding.controller.setOnPlayNextListener(new app.episodes.PlayNextListener(this));
        this.binding.controller.setOnScreenStatusChangedListener(new app.player.ui.ScreenStatusForwarder(this));
        this.binding.controller.setOnShowLeboDialogListener(new app.episodes.CastStartListener(this));
    }

    public final void setOnBufferingListener(BufferingListener bufferingListener) {
        this.onBufferingListener = bufferingListener;
    }

    public final void setOnControllerEpisodeClickListener(EpisodeSelectCallback episodeSelectCallback) {
        this.onControllerEpisodeClickListener = episodeSelectCallback;
    }

    public final void setOnPlayNextListener(OnPlayNextListener onPlayNextListener) {
        this.onPlayNextListener = onPlayNextListener;
    }

    public final void setOnRetryListener(RetryCallback retryCallback) {
        this.onRetryListener = retryCallback;
    }

    public final void setOnScreenStatusChangedListener(OnScreenStatusListener onScreenStatusListener) {
        this.onScreenStatusChangedListener = onScreenStatusListener;
    }

    public final void setOnVideoCompleteListener(VideoCompleteListener videoCompleteListener) {
        this.onVideoCompleteListener = videoCompleteListener;
    }

    public final void setOnVideoErrorListener(ErrorListener errorListener) {
        this.onVideoErrorListener = errorListener;
    }

    public final void setOnVideoPrepareStopListener(PrepareStopListener prepareStopListener) {
        this.onVideoPrepareStopListener = prepareStopListener;
    }

    public final void setOnVideoPreparedListener(PreparedListener preparedListener) {
        this.onVideoPreparedListener = preparedListener;
    }

    public interface VideoCompleteListener {
        boolean onVideoComplete();
    }

    public interface PrepareStopListener {
        void onPrepareStop(long position);
    }

    public interface PreparedListener {
        void onPrepared();
    }

    public interface BufferingListener {
        void onBuffering(boolean buffering);
    }

    public interface ErrorListener {
        void onError();
    }

    /**
     * Main-looper handler that runs the buffer ad state machine. Message 2 checks whether an ad
     * point is near, message 4 counts down one second, and message 3 shows the ad.
     */
    public static final class ProgressHandler extends Handler {

        /**
         * Weak link to the owning view. Every scheduling call and message returns without work
         * once the view has been collected.
         */
        public WeakReference<VideoPlayerView> viewRef;

        /**
         * Seconds left before the ad is shown. Set from the config's countdown length when a
         * countdown starts, and decreased on each message 4.
         */
        public int countdown;

        /**
         * Bound to the main looper, so all of its work touches views on the UI thread whatever
         * thread schedules it.
         */
        public ProgressHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Clears and hides the countdown text, hides the buffer ad root and marks no buffer ad as
         * showing. Each view is null-checked first.
         */
        public final void resetAdView(BaseVideoView controllerView) {
            TextView bufferAdTimeTextView = controllerView.getBufferAdTimeTextView();
            if (bufferAdTimeTextView != null) {
                bufferAdTimeTextView.setText((CharSequence) null);
            }
            TextView bufferAdTimeTextView2 = controllerView.getBufferAdTimeTextView();
            if (bufferAdTimeTextView2 != null) {
                bufferAdTimeTextView2.setVisibility(View.GONE);
            }
            ViewGroup bufferAdRoot = controllerView.getBufferAdRoot();
            if (bufferAdRoot != null) {
                bufferAdRoot.setVisibility(View.GONE);
            }
            ((VideoControllerView) controllerView).isBufferAdShowing = false;
        }

        /**
         * 开始检查缓冲广告的展示规则
         */
        public final void scheduleAdCheck() {
            // Removing any queued check first keeps at most one message 2 pending.
            removeMessages(2);
            WeakReference<VideoPlayerView> weakReference = this.viewRef;
            VideoPlayerView videoPlayerView = weakReference == null ? null : weakReference.get();
            if (videoPlayerView == null) {
                return;
            }
            if (videoPlayerView.adConfig != null) {
                // The check runs again after one second only while a config is held. A null
                // adConfig ends the loop.
                sendEmptyMessageDelayed(2, 1000L);
            }
        }

        /**
         * 播放缓冲广告倒计时
         */
        public final void scheduleCountdown() {
            // Removing any queued tick first keeps at most one message 4 pending, so the countdown
            // drops by one per second.
            removeMessages(4);
            WeakReference<VideoPlayerView> weakReference = this.viewRef;
            VideoPlayerView videoPlayerView = weakReference == null ? null : weakReference.get();
            if (videoPlayerView == null) {
                return;
            }
            if (videoPlayerView.adConfig != null) {
                sendEmptyMessageDelayed(4, 1000L);
            }
        }

        /**
         * Runs the buffer ad state machine for messages 2, 3 and 4. Failures in any step reset the
         * ad views and go back to checking.
         */
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            WeakReference<VideoPlayerView> weakReference = this.viewRef;
            VideoPlayerView videoPlayerView = weakReference == null ? null : weakReference.get();
            if (videoPlayerView == null) {
                return;
            }
            ExoPlayerView exoPlayerView = videoPlayerView.binding.playerView;
            VideoControllerView videoControllerView = videoPlayerView.binding.controller;
            // Countdown text format. %d is filled with the seconds left.
            String str = "(%d秒)后插播广告";

            int i2 = message.what;
            // Messages 3 and 4 are handled in this branch. Message 2, the periodic check, is
            // handled in the else branch.
            if (i2 != 2) {
                if (i2 == 3) {
                    // 缓冲广告展示
                    try {
                        BannerAdSlot1100000008 adSlot = BannerAdSlot1100000008.INSTANCE;
                        // Without a cached ad, nothing can be shown, so the ad is ended the same
                        // way as a finished one.
                        boolean hasCachedAd = adSlot.hasCachedAd();
                        if (!hasCachedAd) {
                            VideoPlayerView.hideBufferAd(videoPlayerView);
                        } else {
                            videoControllerView.getBufferAdTimeTextView().setText((CharSequence) null);
                            videoControllerView.getBufferAdTimeTextView().setVisibility(View.GONE);

                            // Playback is stopped while the cached ad is put into the buffer ad
                            // root through the slot's loader.
                            videoPlayerView.hideAdControls();
                            Logger.e("使用缓存的广告。。。");
                            ViewGroup bufferAdRoot = videoControllerView.getBufferAdRoot();

                            BaseSplashAd loader = adSlot.loader;
                            if (loader != null) {
                                loader.onAdShown(bufferAdRoot, 9);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        VideoPlayerView.hideBufferAd(videoPlayerView);
                    }
                } else if (i2 == 4) {
                    // 缓冲广告倒计时
                    try {
                        // 检查是否有缓存的广告可用
                        boolean hasCachedAd = BannerAdSlot1100000008.INSTANCE.hasCachedAd();

                        // The cached ad may be gone mid-countdown. In that case the countdown is
                        // dropped and checking resumes.
                        if (!hasCachedAd) {
                            // 没有缓存广告，重置UI并重新安排检查
                            resetAdView(videoControllerView);
                            scheduleAdCheck();
                        } else {
                            // Example: with a countdown of 5, the ticks show 4, 3, 2 and 1, and
                            // the fifth tick reaches 0 and sends message 3.
                            --this.countdown;
                            if (this.countdown <= 0) {
                                removeMessages(3);
                                WeakReference<VideoPlayerView> vp = this.viewRef;
                                VideoPlayerView player = vp == null ? null : vp.get();
                                if (player == null) {
                                    return;
                                }
                                // The view and config are read again so that no ad is shown after
                                // release or after the config has been cleared.
                                if (player.adConfig == null) {
                                    return;
                                }
                                sendEmptyMessage(3);
                            } else {
                                // Updates the seconds shown and queues the next tick. The
                                // controller then adjusts its controls for the visible text.
                                TextView bufferAdTimeTextView = videoControllerView.getBufferAdTimeTextView();
                                String format = String.format(str, Arrays.copyOf(new Object[]{Integer.valueOf(this.countdown)}, 1));
                                bufferAdTimeTextView.setText(format);
                                videoControllerView.getBufferAdTimeTextView().setVisibility(View.VISIBLE);
                                videoControllerView.updateControlsVisibility();
                                scheduleCountdown();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        resetAdView(videoControllerView);
                        scheduleAdCheck();
                    }
                }
            } else {
                // 开始处理缓冲广告展示
                try {
                    // While the player is not playing, no countdown starts. The loop only keeps
                    // polling.
                    if (!exoPlayerView.isPlaying()) {
                        resetAdView(videoControllerView);
                        scheduleAdCheck();
                        return;
                    }

                    AdGroup config = videoPlayerView.adConfig;
                    // A null config gives an interval of 0, which makes the division below throw.
                    // The catch block then resets the ad views and reschedules.
                    int adRule = config == null ? 0 : config.retryCount;
                    SparseIntArray sparseIntArray = videoPlayerView.adPositions;
                    int pCount = sparseIntArray == null ? 0 : sparseIntArray.size();

                    long currentProgress = exoPlayerView.getCurrentPosition() / 1000;
                    // Same index rule as in processBufferAds. With a 300-second interval, 590
                    // seconds gives index 1, at time 600.
                    int index = (int) (currentProgress / adRule);
                    if (index >= 0 && index < pCount) {
                        SparseIntArray positions = videoPlayerView.adPositions;
                        int time = positions == null ? 0 : positions.valueAt(index);
                        // A stored time of zero or less means there is no ad left to show.
                        if (time <= 0) {
                            Logger.d("已经没有广告要展示");
                            resetAdView(videoControllerView);
                            scheduleAdCheck();
                            return;
                        }

                        // 该广告点已被标记为不展示
                        if (time == videoPlayerView.skipAdPosition) {
                            // 重置展示
                            resetAdView(videoControllerView);
                            // The marked point is passed over on this check, and the mark is
                            // cleared to -1 here.
                            scheduleAdCheck();
                            videoPlayerView.skipAdPosition = -1;
                            return;
                        }
                        // Seconds until the ad point. Zero or less means the point has already
                        // passed within this interval.
                        long subDur = time - currentProgress;
                        if (subDur <= 0) {
                            resetAdView(videoControllerView);
                            scheduleAdCheck();
                            return;
                        }

                        // The countdown length comes from requestCount. The fallback of 3 applies
                        // only when the config is null.
                        AdGroup showConfig = videoPlayerView.adConfig;
                        int show_time;
                        if (showConfig == null) {
                            show_time = 3;
                        } else {
                            show_time = showConfig.requestCount;
                        }

                        // 临近广告点时预加载缓冲广告
                        if (subDur <= show_time + 10 && showConfig != null) {
                            // The ad is requested early, up to 10 seconds before the countdown
                            // window. Example: with a countdown length of 5, the request is made
                            // while the ad point is 15 seconds away or less.
                            BannerAdSlot1100000008.INSTANCE.requestAd(
                                    ContextUtils.findActivity(videoPlayerView.getContext()),
                                    new app.episodes.InstreamAdListener(videoPlayerView));
                        }

                        // 还没到此次展示广告的点
                        if (subDur > show_time) {
                            // Example: 10 seconds before the point with a countdown length of 5 is
                            // still too early. The countdown starts at 5 seconds or less.
                            resetAdView(videoControllerView);
                            scheduleAdCheck();
                            return;
                        }

                        Logger.d("instreamAd -> 开始展示广告倒计时");
                        //<showTime 开始展示广告
                        boolean hasCachedAd = BannerAdSlot1100000008.INSTANCE.hasCachedAd();

                        // The countdown starts only when an ad is already cached. Otherwise
                        // checking goes on and the preload above can fill the cache.
                        if (hasCachedAd) {
                            this.countdown = show_time;
                            TextView bufferAdTimeTextView2 = videoControllerView.getBufferAdTimeTextView();
                            String format2 = String.format(str, Arrays.copyOf(new Object[]{Integer.valueOf(this.countdown)}, 1));
                            bufferAdTimeTextView2.setText(format2);
                            videoControllerView.getBufferAdTimeTextView().setVisibility(View.VISIBLE);
                            videoControllerView.updateControlsVisibility();
                            scheduleCountdown();
                        } else {
                            // 没有缓存广告，重新安排检查
                            resetAdView(videoControllerView);
                            scheduleAdCheck();
                        }
                    } else {
                        // 未处于展示广告的进度
                        resetAdView(videoControllerView);
                        scheduleAdCheck();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resetAdView(videoControllerView);
                    scheduleAdCheck();
                }
            }
        }
    }

    /**
     * Listener for the casting SDK. It supplies the stream URL, shows a loading dialog while the
     * cast loads and tracks the cast position. When casting stops, local playback is resumed and
     * seeks to that position.
     */
    public final class CastCallback implements IEasyCastListener {

        /**
         * Last cast duration reported by onCastPositionUpdate. Used to detect a finished cast.
         */
        public long duration;

        /**
         * Last cast position reported by onCastPositionUpdate. The local player seeks to it when
         * casting stops.
         */
        public long position;

        /**
         * Gives the cast target the URL last passed to play. That URL is null when nothing has
         * been played yet.
         */
        @Override
        public EasyCastBean onCast(LelinkServiceInfo info) {
            EasyCastBean easyCastBean = new EasyCastBean();
            easyCastBean.url = VideoPlayerView.this.videoUrl;
            return easyCastBean;
        }

        @Override
        public void onCastCompletion(LelinkServiceInfo info, EasyCastBean castBean) {
            Logger.e("乐播 -> onCastCompletion.....");
        }

        @Override
        public void onCastError(LelinkServiceInfo info, EasyCastBean castBean, int what, int extra) {
            Logger.e("乐播 -> onCastError.....");
        }

        /**
         * Shows a long toast through the shared ToastHolder toast. It is created with the
         * application context the first time and its text replaced after that. Toast errors are
         * only printed.
         */
        @Override
        public void onCastLoading(LelinkServiceInfo info, EasyCastBean castBean) {
            Logger.e("乐播 -> onCastLoading.....");
            try {
                Toast toast = ToastHolder.toast;
                if (toast == null) {
                    Context appContext = AppContextHolder.appContext;
                    ToastHolder.toast = Toast.makeText(appContext, "投屏成功，正在加载视频!", Toast.LENGTH_LONG);
                } else {
                    toast.setText("投屏成功，正在加载视频!");
                }
                Toast toast2 = ToastHolder.toast;
                if (toast2 != null) {
                    toast2.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The cast loading dialog is created once and then reused. onCastStart and onCastStop
            // dismiss it.
            if (VideoPlayerView.this.castLoadingDialog == null) {
                Context context = VideoPlayerView.this.getContext();
                VideoPlayerView.this.castLoadingDialog = new LoadingDialog(context, 0, 2);
            }
            Dialog dialog = VideoPlayerView.this.castLoadingDialog;
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        public void onCastPause(LelinkServiceInfo info, EasyCastBean castBean) {
            Logger.e("乐播 -> onCastPause.....");
        }

        /**
         * Stores the latest progress so that onCastStop can restore it locally.
         */
        @Override
        public void onCastPositionUpdate(LelinkServiceInfo info, EasyCastBean castBean, long duration, long position) {
            Logger.e("乐播 -> onCastPositionUpdate.....");
            this.duration = duration;
            this.position = position;
        }

        /**
         * Loading has finished, so the loading dialog is dismissed when one exists.
         */
        @Override
        public void onCastStart(LelinkServiceInfo info, EasyCastBean castBean) {
            Logger.e("乐播 -> onCastStart.....");
            Dialog dialog = VideoPlayerView.this.castLoadingDialog;
            if (dialog == null) {
                return;
            }
            dialog.dismiss();
        }

        /**
         * Closes both dialogs, tries to resume local playback and seeks to the last cast position.
         */
        @Override
        public void onCastStop(LelinkServiceInfo info, EasyCastBean castBean) {
            Logger.e("乐播 -> onCastStop....." + this.position);
            Dialog dialog = VideoPlayerView.this.leboDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            Dialog dialog2 = VideoPlayerView.this.castLoadingDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            VideoPlayerView.this.showBufferAdIfNeeded();
            // A cast that reached its end restarts locally from 0. For example, position 3600000
            // with duration 3600000 seeks to 0.
            if (this.position >= this.duration) {
                this.position = 0L;
            }
            VideoPlayerView.this.binding.playerView.seekTo(this.position);
        }

        /**
         * Dismisses the cast dialog, if one exists, when the SDK reports a dismiss.
         */
        @Override
        public void onDismiss() {
            Logger.e("乐播 -> onDismiss.....");
            Dialog dialog = VideoPlayerView.this.leboDialog;
            if (dialog == null) {
                return;
            }
            dialog.dismiss();
        }
    }
}
