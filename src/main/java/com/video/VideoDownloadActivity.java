/*
 * Shows the downloadable episodes of one video and queues M3U8 downloads for them. The activity
 * reads a video id from its intent, loads the details through VideoDetailViewModel, keeps only
 * sources marked downloadable, and fills a DownloadAdapter with one VideoPlayBean per episode of
 * the selected source. downloadM3u8 checks network, storage path, proxy and URL before
 * AnalysisManager parses the stream, and enqueueDownload stores a DownloadEntity and hands it to
 * DownloadManager or SdDownloadManager. Episode states come from the Room database on resume and
 * from EventBus download events, while a cached free-space figure shrinks by each queued
 * download's estimated size.
 */
package com.video;

import com.orhanobut.logger.Logger;
import io.reactivex.Observable;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StatFs;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.findtv.xmys.R;
import com.video.adapter.DownloadAdapter;
import com.video.base.LoadingView;
import com.video.common.bean.VideoPlayBean;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;
import com.video.common.db.entity.EpisodesResponse;
import com.video.common.db.entity.PlayInfoResponse;
import com.video.common.db.entity.VideoDetailModel;

import app.analysis.AnalysisManager;
import app.analysis.ParseCallback;
import app.dispatch.AnalyticsReporter;
import app.data.context.AppContextHolder;
import app.net.MessageCallback;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.CommonDialog;
import coroutines.CoroutineUtils;
import databinding.ActivityVideoDownloadBinding;
import app.ui.dialog.DownloadRewardDialog;
import app.ui.dialog.VideoQualityDialog;
import io.reactivex.disposables.Disposable;
import disposables.DisposableGroup;
import app.download.DownloadConfig;
import app.download.DownloadEntityList;
import app.download.DownloadManager;
import app.download.SdDownloadManager;
import kotlin.jvm.functions.Function0;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.listeners.DialogDismissListener;
import app.listeners.DownloadCallback;
import app.listeners.DownloadClickListener;
import app.listeners.ResourceStringUtils;
import app.listeners.VideoDownloadBackListener;
import app.listeners.VideoDownloadClickListener;
import app.listeners.VideoDownloadSelectionCallback;
import app.listeners.VideoDownloadSettingsListener;
import app.listeners.ViewClickDispatcher;
import app.download.callbacks.LogFormat;
import io.reactivex.android.schedulers.AndroidSchedulers;
import support.NetworkUtils;
import app.base.BaseActivity;
import app.base.OnNoDoubleClickListener;
import app.misc.ActivityUtils;
import app.callbacks.AppFlags;
import app.callbacks.ToastHolder;
import app.viewmodel.VideoDetailLocalFetch;
import app.viewmodel.VideoDetailViewModel;
import viewutils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Its state lives in fields shared by the load callback, the click handlers and the lifecycle
 * methods. loadVideoDetail must succeed before populateEpisodes, refreshDownloadStates or
 * enqueueDownload have data to work on.
 */
public final class VideoDownloadActivity extends BaseActivity implements OnNoDoubleClickListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * The first getBinding call inflates the layout, and later calls return the same binding, so
     * every method works on one view tree.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new ActivityBindingFactory());

    /**
     * Created on first use through createViewModel, so every method reads the same detailModel and
     * selectedEpisodeIndex.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelFactory());

    /**
     * The adapter's data list is indexed by episode position, and enqueueDownload,
     * refreshDownloadStates and onDownloadEvent all address episodes by that index.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(DefaultAdapterFactory.INSTANCE);

    /**
     * Created on the first successful detail load and reused on later loads; only its show call
     * repeats.
     */
    public DownloadRewardDialog episodeDialog;

    /**
     * Built on the first quality click together with its list of sources, then reused unchanged.
     */
    public VideoQualityDialog qualityDialog;
    /**
     * Number of download records for this video and source, shown in tvSelectCount.
     * refreshDownloadStates resets it from the database and enqueueDownload increments it.
     */
    public int downloadCount;
    /**
     * Subscription started in onResume. Each resume disposes and replaces it, and onDestroy
     * disposes it.
     */
    public Disposable loadDisposable;

    public boolean isLoading;
    /**
     * Free bytes left for new downloads. Zero means not yet measured, so updateStorageSpace
     * measures again whenever it is zero.
     */
    public long availableStorage;

    /**
     * Disposed as a group in onDestroy.
     */
    public DisposableGroup disposables = new DisposableGroup(0);

    /**
     * Read from the intent in initData. A value of 0 or below stops the screen from loading.
     */
    public long videoId;

    /**
     * Resolves the view model through the base activity's createViewModel when the lazy delegate
     * is first read.
     */
    private final class ViewModelFactory extends Lambda implements Function0 {
        public ViewModelFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (VideoDetailViewModel) VideoDownloadActivity.this.createViewModel(VideoDetailViewModel.class);
        }
    }

    /**
     * Inflates the layout without a parent and binds each required child, throwing when one is
     * absent.
     */
    private final class ActivityBindingFactory extends Lambda implements Function0 {
        public ActivityBindingFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            View view = LayoutInflater.from(VideoDownloadActivity.this)
                    .inflate(R.layout.activity_video_download, null, false);
            // missingId moves ahead before each lookup, so when a lookup returns null the
            // exception names that view. For example, a missing divider yields a message ending in
            // the resource name of R.id.divider.
            int missingId = R.id.backLayout;
            FrameLayout backLayout = (FrameLayout) ViewUtils.findChildViewById(view, R.id.backLayout);
            if (backLayout != null) {
                missingId = R.id.divider;
                View divider = ViewUtils.findChildViewById(view, R.id.divider);
                if (divider != null) {
                    missingId = R.id.linear_quality;
                    LinearLayout linearQuality = (LinearLayout) ViewUtils.findChildViewById(view, R.id.linear_quality);
                    if (linearQuality != null) {
                        missingId = R.id.linearToDownload;
                        LinearLayout linearToDownload = (LinearLayout) ViewUtils.findChildViewById(view,
                                R.id.linearToDownload);
                        if (linearToDownload != null) {
                            missingId = R.id.loadingView;
                            LoadingView loadingView = (LoadingView) ViewUtils.findChildViewById(view, R.id.loadingView);
                            if (loadingView != null) {
                                missingId = R.id.recyclerEpisode;
                                RecyclerView recyclerEpisode = (RecyclerView) ViewUtils.findChildViewById(view,
                                        R.id.recyclerEpisode);
                                if (recyclerEpisode != null) {
                                    missingId = R.id.tvRomSize;
                                    TextView tvRomSize = (TextView) ViewUtils.findChildViewById(view, R.id.tvRomSize);
                                    if (tvRomSize != null) {
                                        missingId = R.id.tvSelectCount;
                                        TextView tvSelectCount = (TextView) ViewUtils.findChildViewById(view,
                                                R.id.tvSelectCount);
                                        if (tvSelectCount != null) {
                                            missingId = R.id.tvTipDownload;
                                            TextView tvTipDownload = (TextView) ViewUtils.findChildViewById(view,
                                                    R.id.tvTipDownload);
                                            if (tvTipDownload != null) {
                                                missingId = R.id.tvTitle;
                                                TextView tvTitle = (TextView) ViewUtils.findChildViewById(view,
                                                        R.id.tvTitle);
                                                if (tvTitle != null) {
                                                    missingId = R.id.tvVideoQualityTitle;
                                                    TextView tvVideoQualityTitle = (TextView) ViewUtils
                                                            .findChildViewById(view, R.id.tvVideoQualityTitle);
                                                    if (tvVideoQualityTitle != null) {
                                                        // All eleven children were found, so the root is
                                                        // cast to ConstraintLayout and wrapped together with
                                                        // them.
                                                        return new ActivityVideoDownloadBinding((ConstraintLayout) view,
                                                                backLayout, divider, linearQuality, linearToDownload,
                                                                loadingView, recyclerEpisode, tvRomSize, tvSelectCount,
                                                                tvTipDownload, tvTitle, tvVideoQualityTitle);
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
            // Reached only when a lookup failed, and missingId then holds the first absent ID.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Colors the characters from start up to end with a fixed color, and returns the text unstyled
     * when start is greater than end. Callers pass ranges measured on the formatted string, such
     * as 6 to its length for the cached count.
     */
    public final SpannableString createHighlightedText(String text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        if (start > end) {
            return spannableString;
        }
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6183")), start, end, 17);
        return spannableString;
    }

    /**
     * Reading the delegate creates the adapter once through DefaultAdapterFactory.
     */
    public final DownloadAdapter getAdapter() {
        return (DownloadAdapter) adapter$delegate.getValue();
    }

    /**
     * Starts the download of the episode at index, which must be a valid position in the adapter's
     * data. Each early exit shows a toast or dialog and stops. Only a source URL that passes every
     * check reaches AnalysisManager, whose callback either enqueues the download or asks the user
     * first.
     */
    public final void downloadM3u8(final int index) {
        // This branch runs when AppFlags.available is false and reports a network error.
        // AppContextHolder.appContext must already be set, otherwise an
        // UninitializedPropertyAccessException is thrown.
        if (!AppFlags.available) {
            Context appContext = AppContextHolder.appContext;
            if (appContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            String message = ResourceStringUtils.getStringRes(appContext, R.string.error_net,
                    "CommonContextUtils.appCo\u2026esources.getString(strID)");
            // The single toast in ToastHolder is reused: an existing one only gets new text, so
            // repeated errors replace the message instead of stacking toasts. Any exception while
            // showing it is printed and ignored.
            try {
                Toast toast = ToastHolder.toast;
                if (toast == null) {
                    Context toastContext = AppContextHolder.appContext;
                    if (toastContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    ToastHolder.toast = Toast.makeText(toastContext, message, Toast.LENGTH_LONG);
                } else {
                    toast.setText(message);
                }
                Toast current = ToastHolder.toast;
                if (current != null) {
                    current.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // A configured download path must name an existing file or directory; see hasDownloadPath.
        if (!hasDownloadPath()) {
            String message = getString(R.string.local_storage_error);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.local_storage_error)");
            try {
                Toast toast = ToastHolder.toast;
                if (toast == null) {
                    Context toastContext = AppContextHolder.appContext;
                    if (toastContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    ToastHolder.toast = Toast.makeText(toastContext, message, Toast.LENGTH_LONG);
                } else {
                    toast.setText(message);
                }
                Toast current = ToastHolder.toast;
                if (current != null) {
                    current.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // get throws if index lies outside the adapter's data.
        final VideoPlayBean videoPlayBean = (VideoPlayBean) getAdapter().getData().get(index);
        // populateEpisodes flags every bean it builds as M3U8.
        if (!videoPlayBean.isM3u8()) {
            String logMessage = "doDownloadM3u8 要下载的不是M3u8的视频！！！".toString();
            Object[] logArgs = new Object[0];
            Logger.d(logMessage, logArgs);
            String message = getString(R.string.alert_video_canont_dl);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.alert_video_canont_dl)");
            try {
                Toast toast = ToastHolder.toast;
                if (toast == null) {
                    Context toastContext = AppContextHolder.appContext;
                    if (toastContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    ToastHolder.toast = Toast.makeText(toastContext, message, Toast.LENGTH_LONG);
                } else {
                    toast.setText(message);
                }
                Toast current = ToastHolder.toast;
                if (current != null) {
                    current.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The loading dialog shown here is dismissed on each later exit: the proxy branch, the
        // empty-URL branch and both parse callbacks.
        showLoadingDialog();
        // Downloading is refused while an HTTP proxy is configured
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        boolean proxyEnabled = true;
        // A missing port property becomes -1. The proxy counts as enabled only when the port is
        // not -1 and the host is non-empty. For example, a host set with no port gives -1, and
        // downloading continues. A port that is not a number makes parseInt throw
        // NumberFormatException.
        if (Integer.parseInt(proxyPort == null ? "-1" : proxyPort) == -1 || TextUtils.isEmpty(proxyHost)) {
            proxyEnabled = false;
        }
        if (proxyEnabled) {
            dismissLoadingDialog();
            // The retry listener carries index, so the same episode can be tried again.
            showCommonDialog("请关闭代理后再次尝试播放！", getString(R.string.btn_retry), new DownloadClickListener(this, index, 0), getString(R.string.btn_cancel), new ViewClickDispatcher(this, 4));
            return;
        }
        String url = videoPlayBean.getUrl();
        if (TextUtils.isEmpty(url)) {
            dismissLoadingDialog();
            String message = getString(R.string.alert_video_canont_dl);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.alert_video_canont_dl)");
            try {
                Toast toast = ToastHolder.toast;
                if (toast == null) {
                    Context toastContext = AppContextHolder.appContext;
                    if (toastContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    ToastHolder.toast = Toast.makeText(toastContext, message, Toast.LENGTH_LONG);
                } else {
                    toast.setText(message);
                }
                Toast current = ToastHolder.toast;
                if (current != null) {
                    current.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Source id of the current play info, or 0 when there is none. It goes to the parser
        // together with the episode URL.
        int playInfoId = getPlayInfoId();
        Integer num = 1;
        Intrinsics.checkNotNullParameter(num, "value");
        // The analytics payload holds a single entry, time = 1, and is reported under the download
        // event before parsing starts.
        HashMap hashMap = new HashMap<>();
        hashMap.put("time", num);
        Context appContext = AppContextHolder.appContext;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        AnalyticsReporter.report(appContext, "download", hashMap, "download", " -> ", hashMap, "analysis");
        AnalysisManager analysis = AnalysisManager.INSTANCE;
        Intrinsics.checkNotNull(url);
        // Parsing is asynchronous. Both callbacks first check isFinishingOrDestroyed, so no dialog
        // is shown on a closing activity.
        analysis.parseVideo(this, playInfoId, url, new ParseCallback() {
            @Override
            public void onFailure(String message) {
                if (VideoDownloadActivity.this.isFinishingOrDestroyed()) {
                    return;
                }
                VideoDownloadActivity.this.dismissLoadingDialog();
                VideoDownloadActivity videoDownloadActivity = VideoDownloadActivity.this;
                // Retry is bound to the same index.
                videoDownloadActivity.showCommonDialog("视频获取失败，请重试！", videoDownloadActivity.getString(R.string.btn_retry), new DownloadClickListener(VideoDownloadActivity.this, index, 1), VideoDownloadActivity.this.getString(R.string.btn_cancel), new ViewClickDispatcher(VideoDownloadActivity.this, 5));
            }

            @Override
            public void onSuccess(String source, String parsedUrl, Map<String, String> headers) {
                Intrinsics.checkNotNullParameter(parsedUrl, "url");
                if (VideoDownloadActivity.this.isFinishingOrDestroyed()) {
                    return;
                }
                VideoDownloadActivity.this.dismissLoadingDialog();
                // Downloads at once on Wi-Fi or when AppFlags.available is false. On mobile data
                // it needs the setting checked below; otherwise the user is prompted.
                if (!AppFlags.available || AppFlags.usingWifi) {
                    // parsedUrl, not the episode URL, becomes the download URL and the duplicate
                    // key inside enqueueDownload.
                    VideoDownloadActivity.enqueueDownload(VideoDownloadActivity.this, parsedUrl, videoPlayBean.getTitle(), index);
                    return;
                }
                if (DownloadConfig.getInstance().isNetPlay()) {
                    VideoDownloadActivity.enqueueDownload(VideoDownloadActivity.this, parsedUrl, videoPlayBean.getTitle(), index);
                    return;
                }
                VideoDownloadActivity videoDownloadActivity = VideoDownloadActivity.this;
                Context tipsContext = AppContextHolder.appContext;
                if (tipsContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                String tips = ResourceStringUtils.getStringRes(tipsContext, R.string.phone_download_tips,
                        "CommonContextUtils.appCo\u2026esources.getString(strID)");
                Context forwardContext = AppContextHolder.appContext;
                if (forwardContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                String forward = ResourceStringUtils.getStringRes(forwardContext, R.string.forward,
                        "CommonContextUtils.appCo\u2026esources.getString(strID)");
                VideoDownloadSettingsListener settingsListener = new VideoDownloadSettingsListener(videoDownloadActivity);
                Context cancelContext = AppContextHolder.appContext;
                if (cancelContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                // The prompt offers a forward button handled by VideoDownloadSettingsListener and
                // a cancel button. This callback does not enqueue anything on this path.
                videoDownloadActivity.showCommonDialog(tips, forward, settingsListener,
                        ResourceStringUtils.getStringRes(cancelContext, R.string.btn_cancel,
                                "CommonContextUtils.appCo\u2026esources.getString(strID)"),
                        new VideoDownloadBackListener(videoDownloadActivity));
            }
        });
    }

    /**
     * A missing extra gives the default 0, which is treated like a negative id. A dialog with only
     * a back button is shown, and only while the activity is neither finishing nor destroyed. A
     * valid id shows the loading view and starts the detail fetch.
     */
    @Override
    public void initData(Bundle bundle) {
        long longExtra = getIntent().getLongExtra("videoId", 0L);
        this.videoId = longExtra;
        if (longExtra <= 0) {
            String string = getString(R.string.dl_dialog_videoId_null);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dl_dialog_videoId_null)");
            String back = getString(R.string.dl_dialog_back);
            ViewClickDispatcher backListener = new ViewClickDispatcher(this, 2);
            Intrinsics.checkNotNullParameter(string, "msg");
            CommonDialog commonDialog = new CommonDialog(this, 0, 2);
            commonDialog.setContent(string, back, backListener, null, null);
            Activity activity = ActivityUtils.getActivity(this);
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                commonDialog.show();
            }
            return;
        }
        getBinding().loadingView.showLoading();
        loadVideoDetail();
    }

    @Override
    public View createContentView() {
        // Reading the binding here inflates the layout if no earlier call has.
        ConstraintLayout constraintLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    /**
     * The detail-load success callback calls this after setting the adapter. Calling it again
     * replaces the same three listeners.
     */
    @Override
    public void initListener() {
        getBinding().linearQuality.setOnClickListener(this);
        getBinding().linearToDownload.setOnClickListener(this);
        getBinding().backLayout.setOnClickListener(new ViewClickDispatcher(this, 3));
        getAdapter().setOnItemClickListener(new DownloadCallback(this, 0));
    }

    public final ActivityVideoDownloadBinding getBinding() {
        return (ActivityVideoDownloadBinding) binding$delegate.getValue();
    }

    /**
     * Returns 0 when the view model has no current play info. enqueueDownload and onDownloadEvent
     * compare its string form with DownloadEntity's sourceWebUrl.
     */
    public final int getPlayInfoId() {
        PlayInfoResponse currentPlayInfo = getViewModel().getCurrentPlayInfo();
        return currentPlayInfo == null ? 0 : currentPlayInfo.id;
    }

    public final VideoDetailViewModel getViewModel() {
        return (VideoDetailViewModel) viewModel$delegate.getValue();
    }

    /**
     * False when the configured path is null, empty, or does not exist on disk.
     */
    public final boolean hasDownloadPath() {
        if (TextUtils.isEmpty(DownloadConfig.getInstance().getDownloadPath())) {
            return false;
        }
        return new File(DownloadConfig.getInstance().getDownloadPath()).exists();
    }

    /**
     * Launches VideoDetailLocalFetch as a coroutine for videoId, and the callback below carries
     * out the rest of the setup. An error hides the loading view and offers retry and cancel.
     */
    public final void loadVideoDetail() {
        VideoDetailViewModel viewModel = getViewModel();
        long videoId = this.videoId;
        MessageCallback callback = new MessageCallback() {
            @Override
            public void onError(String message) {
                Intrinsics.checkNotNullParameter(message, "msg");
                // Callbacks may arrive after the activity closes, and they then do nothing.
                if (VideoDownloadActivity.this.isFinishing() || VideoDownloadActivity.this.isDestroyed()) {
                    return;
                }
                VideoDownloadActivity.this.getBinding().loadingView.hideAll();
                VideoDownloadActivity videoDownloadActivity = VideoDownloadActivity.this;
                String string = videoDownloadActivity.getString(R.string.service_faild);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.service_faild)");
                videoDownloadActivity.showCommonDialog(string, videoDownloadActivity.getString(R.string.dl_dialog_retry), new ViewClickDispatcher(videoDownloadActivity, 0), videoDownloadActivity.getString(R.string.dl_dialog_cancel), new ViewClickDispatcher(videoDownloadActivity, 1));
            }

            @Override
            public void onSuccess(Object result) {
                Intrinsics.checkNotNullParameter((VideoDetailModel) result, "t");
                if (VideoDownloadActivity.this.isFinishing() || VideoDownloadActivity.this.isDestroyed()) {
                    return;
                }
                VideoDownloadActivity videoDownloadActivity = VideoDownloadActivity.this;
                // The reward dialog is created on the first success and shown on every success.
                if (videoDownloadActivity.episodeDialog == null) {
                    DownloadRewardDialog downloadRewardDialog = new DownloadRewardDialog(videoDownloadActivity, 0, 2);
                    videoDownloadActivity.episodeDialog = downloadRewardDialog;
                    downloadRewardDialog.clickListener = new VideoDownloadClickListener(videoDownloadActivity);
                    downloadRewardDialog.setOnDismissListener(new DialogDismissListener(videoDownloadActivity));
                }
                Dialog dialog = videoDownloadActivity.episodeDialog;
                if (dialog != null) {
                    dialog.show();
                }
                // Keep only the sources that allow downloading
                ArrayList<PlayInfoResponse> downloadable = null;
                VideoDetailModel detailModel = VideoDownloadActivity.this.getViewModel().detailModel;
                if (detailModel != null) {
                    ArrayList<PlayInfoResponse> playInfos = detailModel.play_info;
                    if (playInfos != null) {
                        downloadable = new ArrayList<>();
                        for (PlayInfoResponse playInfo : playInfos) {
                            if (playInfo.down == 1) {
                                downloadable.add(playInfo);
                            }
                        }
                    }
                }
                // The filtered copy is built first and then written back into the same play_info
                // list, because clearing before copying would lose the entries. For example,
                // sources with down values 1, 0, 1 leave two entries. When play_info is null
                // nothing changes.
                if (downloadable != null) {
                    VideoDetailModel detailModel2 = VideoDownloadActivity.this.getViewModel().detailModel;
                    if (detailModel2 != null) {
                        ArrayList<PlayInfoResponse> playInfos2 = detailModel2.play_info;
                        if (playInfos2 != null) {
                            playInfos2.clear();
                        }
                    }
                    VideoDetailModel detailModel3 = VideoDownloadActivity.this.getViewModel().detailModel;
                    if (detailModel3 != null) {
                        ArrayList<PlayInfoResponse> playInfos3 = detailModel3.play_info;
                        if (playInfos3 != null) {
                            playInfos3.addAll(downloadable);
                        }
                    }
                }
                // Videos in the other category use a five-column grid with episode numbers shown,
                // and all others get a vertical list.
                boolean isOtherCategory = VideoDownloadActivity.this.getViewModel().isOtherCategory();
                VideoDownloadActivity.this.getAdapter().showIndex = isOtherCategory;
                RecyclerView.LayoutManager layoutManager = isOtherCategory ? new GridLayoutManager(VideoDownloadActivity.this, 5) : new LinearLayoutManager(VideoDownloadActivity.this);
                VideoDownloadActivity.this.getBinding().recyclerEpisode.setLayoutManager(layoutManager);
                VideoDownloadActivity.this.getBinding().recyclerEpisode.setHasFixedSize(true);
                VideoDownloadActivity.this.getBinding().recyclerEpisode.setAdapter(VideoDownloadActivity.this.getAdapter());
                VideoDownloadActivity.this.getBinding().loadingView.hideAll();
                VideoDownloadActivity activity = VideoDownloadActivity.this;
                // The order matters. populateEpisodes fills the list and loads states itself, and
                // updateStorageSpace(0) measures free space for the first time while
                // availableStorage is still 0, subtracting nothing.
                activity.initListener();
                activity.populateEpisodes();
                activity.updateStorageSpace(0L);
            }
        };
        Intrinsics.checkNotNullParameter(callback, "callback");
        CoroutineUtils.launch(androidx.appcompat.widget.q_2.n(viewModel), null, null,
                new VideoDetailLocalFetch(androidx.appcompat.widget.q_2.n(viewModel), callback, viewModel, videoId).asBlock(), 3, null);
    }

    /**
     * Rebuilds every episode's state from the database. All states are first reset to -1. Then
     * each entity whose episode index equals a bean's position sets that bean's state, and when
     * several match, the last one wins. Example: entities at indexes 0 and 2 with states 1 and 3
     * leave beans 0 and 2 at 1 and 3 and the rest at -1.
     */
    public final void refreshDownloadStates() {
        PlayInfoResponse currentPlayInfo = getViewModel().getCurrentPlayInfo();
        // Without a current play info, the query uses an empty source id.
        String sourceId = "";
        if (currentPlayInfo != null) {
            sourceId = Integer.valueOf(currentPlayInfo.id).toString();
        }
        // videoId is narrowed to int, the same form enqueueDownload stores with setVideoId. The
        // record count also drives the cached-count label.
        List<DownloadEntity> entities = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao().getByUrlAndState(sourceId, (int) this.videoId);
        this.downloadCount = entities == null ? 0 : entities.size();
        updateCacheSize();
        for (VideoPlayBean videoPlayBean : (List<VideoPlayBean>) getAdapter().getData()) {
            videoPlayBean.setState(-1);
        }
        if (entities == null || entities.isEmpty()) {
            getAdapter().notifyDataSetChanged();
            return;
        }
        int i = 0;
        for (VideoPlayBean videoPlayBean : (List<VideoPlayBean>) getAdapter().getData()) {
            int next = i + 1;
            // Guard for a negative counter, which happens only if the position wraps past
            // Integer.MAX_VALUE.
            if (i < 0) {
                NetworkUtils.throwIndexOverflow();
                throw null;
            }
            ArrayList<DownloadEntity> matching = new ArrayList<>();
            for (DownloadEntity downloadEntity : entities) {
                if (downloadEntity.getEpisodeIndex() == i) {
                    matching.add(downloadEntity);
                }
            }
            for (DownloadEntity downloadEntity : matching) {
                videoPlayBean.setState(downloadEntity.getState());
            }
            i = next;
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Formats the count into tv_cache_file and highlights from character 6 to the end. A formatted
     * string shorter than 6 characters stays unstyled.
     */
    public final void updateCacheSize() {
        String string = getString(R.string.tv_cache_file);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tv_cache_file)");
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(this.downloadCount)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        getBinding().tvSelectCount.setText(createHighlightedText(format, 6, format.length()));
    }

    /**
     * Keeps availableStorage as free bytes minus committed sizes. A call that finds it zero
     * measures the download path with StatFs and subtracts the DAO figure for unfinished
     * downloads. Every call then subtracts usedSize and clamps at 0. Example: 4096-byte blocks and
     * 250,000 free blocks give 1,024,000,000 bytes, and with 24,000,000 reserved the label shows
     * 1,000,000,000 bytes, formatted.
     */
    public final void updateStorageSpace(long usedSize) {
        if (!hasDownloadPath()) {
            return;
        }
        // Zero also covers a value clamped to 0 below, so a full figure is measured again on the
        // next call.
        if (this.availableStorage == 0) {
            String downloadPath = DownloadConfig.getInstance().getDownloadPath();
            String path = new File(downloadPath).getPath();
            StatFs statFs = new StatFs(path);
            long blockSize = statFs.getBlockSizeLong();
            this.availableStorage = statFs.getAvailableBlocksLong() * blockSize;
            // Space already reserved by unfinished downloads
            Long unfinishedSize = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao().getLatestId();
            long reservedSize = unfinishedSize == null ? 0L : unfinishedSize;
            String message = "未完成的下载所占空间 -> " + reservedSize;
            Intrinsics.checkNotNullParameter(message, "obj");
            Object[] logArgs = new Object[0];
            Logger.e(message.toString(), logArgs);
            this.availableStorage -= reservedSize;
        }
        // The compound assignment subtracts first and then tests the new value.
        if ((this.availableStorage -= usedSize) < 0) {
            this.availableStorage = 0L;
        }
        String string = getString(R.string.tv_download_store_space);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tv_download_store_space)");
        String format = String.format(string, Arrays.copyOf(new Object[]{ViewUtils.formatSize(this.availableStorage)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // Highlights the last six characters of the formatted label.
        getBinding().tvRomSize.setText(createHighlightedText(format, format.length() - 6, format.length()));
    }

    /**
     * Rebuilds the adapter list from the selected downloadable source. selectedEpisodeIndex
     * indexes the filtered list of sources and is reset to 0 when out of range; for example, 2
     * sources with index 3 select the first. With no downloadable source, the list is emptied and
     * an error is shown in the loading view.
     */
    public final void populateEpisodes() {
        VideoDetailViewModel viewModel = getViewModel();
        ArrayList<PlayInfoResponse> list = null;
        VideoDetailModel detailModel = viewModel.detailModel;
        if (detailModel != null) {
            ArrayList<PlayInfoResponse> playInfos = detailModel.play_info;
            if (playInfos != null) {
                list = new ArrayList<>();
                for (PlayInfoResponse playInfo : playInfos) {
                    if (playInfo.down == 1) {
                        list.add(playInfo);
                    }
                }
            }
        }
        PlayInfoResponse playInfoResponse = null;
        if (!(list == null || list.isEmpty())) {
            if (list.size() <= viewModel.selectedEpisodeIndex) {
                viewModel.selectedEpisodeIndex = 0;
            }
            playInfoResponse = list.get(viewModel.selectedEpisodeIndex);
        }
        if (playInfoResponse == null) {
            getAdapter().setList(new ArrayList<>());
            getBinding().loadingView.showError("当前源无法下载视频，请切换其他视频源！");
            return;
        }
        // Each bean carries the episode URL and title, the source id, the video poster and the
        // M3U8 flag. Its list position is the episode index that download records use.
        ArrayList<VideoPlayBean> beans = new ArrayList<>();
        Iterable<EpisodesResponse> episodes = playInfoResponse.episodes;
        if (episodes != null) {
            for (EpisodesResponse episodesResponse : episodes) {
                VideoPlayBean videoPlayBean = new VideoPlayBean();
                videoPlayBean.setUrl(episodesResponse.url);
                videoPlayBean.setId(playInfoResponse.id);
                videoPlayBean.setM3u8(true);
                videoPlayBean.setTitle(episodesResponse.title);
                VideoDetailModel detailModel2 = getViewModel().detailModel;
                videoPlayBean.setImageUrl(detailModel2 == null ? null : detailModel2.pic);
                beans.add(videoPlayBean);
            }
        }
        getAdapter().setList(beans);
        // The quality selector and tip appear only once a source is chosen.
        getBinding().divider.setVisibility(View.VISIBLE);
        getBinding().linearQuality.setVisibility(View.VISIBLE);
        getBinding().tvTipDownload.setVisibility(View.VISIBLE);
        TextView tipView = getBinding().tvTipDownload;
        int playInfoId = getPlayInfoId();
        tipView.setText(NetworkUtils.formatPlayInfo(playInfoId));
        // States are loaded after setList, so they apply to the new beans.
        refreshDownloadStates();
    }

    @Override
    public void onClick(View view) {
        // Clicks on the quality and download-list views go through NoDoubleClickHelper instead of
        // being handled here directly.
        OnNoDoubleClickListener.NoDoubleClickHelper.dispatchClick(this, view);
    }

    @Override
    public void onDestroy() {
        // Disposes the shared group, then the resume subscription if one exists.
        super.onDestroy();
        this.disposables.dispose();
        Disposable disposable = this.loadDisposable;
        if (disposable == null) {
            return;
        }
        disposable.dispose();
    }

    /**
     * Receives download list updates on the main thread. Only entities for this videoId whose
     * sourceWebUrl equals the current play info id as a string are kept. Each bean whose position
     * matches an entity's episode index, and whose state differs, is updated and redrawn alone
     * with notifyItemChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDownloadEvent(DownloadEntityList downloadEntityList) {
        Intrinsics.checkNotNullParameter(downloadEntityList, "event");
        // Only the downloads of this video and the current source
        ArrayList<DownloadEntity> filter = new ArrayList<>();
        for (Object item : downloadEntityList.entities) {
            DownloadEntity downloadEntity = (DownloadEntity) item;
            if (downloadEntity.getVideoId() == this.videoId && Intrinsics.areEqual(downloadEntity.getSourceWebUrl(), String.valueOf(getPlayInfoId()))) {
                filter.add(downloadEntity);
            }
        }
        if (filter.isEmpty()) {
            return;
        }
        int i = 0;
        for (VideoPlayBean videoPlayBean : (List<VideoPlayBean>) getAdapter().getData()) {
            int next = i + 1;
            if (i < 0) {
                NetworkUtils.throwIndexOverflow();
                throw null;
            }
            for (DownloadEntity downloadEntity : filter) {
                if (downloadEntity.getEpisodeIndex() == i && downloadEntity.getState() != videoPlayBean.getState()) {
                    videoPlayBean.setState(downloadEntity.getState());
                    getAdapter().notifyItemChanged(i);
                }
            }
            i = next;
        }
    }

    /**
     * The quality row opens the source dialog and the to-download row opens
     * DownloadDetailActivity. Any other view is ignored.
     */
    @Override
    public void onNoDoubleClick(View view) {
        Intrinsics.checkNotNullParameter(this, "this");
        if (Intrinsics.areEqual(view, getBinding().linearQuality)) {
            // The dialog and its options are built on the first click only, so later changes to
            // play_info do not reach it.
            if (this.qualityDialog == null) {
                // Every entry of play_info becomes one option with a fixed height of 720 and the
                // source id. Once the detail load has succeeded, play_info holds only downloadable
                // sources.
                ArrayList<VideoPlayBean.VideoUrlInfo> videoUrls = new ArrayList<>();
                VideoDetailModel detailModel = getViewModel().detailModel;
                if (detailModel != null) {
                    ArrayList<PlayInfoResponse> playInfos = detailModel.play_info;
                    if (playInfos != null) {
                        for (PlayInfoResponse playInfoResponse : playInfos) {
                            VideoPlayBean.VideoUrlInfo videoUrlInfo = new VideoPlayBean.VideoUrlInfo();
                            videoUrlInfo.setHeight(720);
                            videoUrlInfo.setId(playInfoResponse.id);
                            videoUrls.add(videoUrlInfo);
                        }
                    }
                }
                VideoQualityDialog videoQualityDialog = new VideoQualityDialog(this, 0, 2);
                this.qualityDialog = videoQualityDialog;
                VideoDownloadSelectionCallback videoDownloadSelectionCallback = new VideoDownloadSelectionCallback(this, videoUrls);
                Intrinsics.checkNotNullParameter(videoUrls, "videoUrls");
                videoQualityDialog.videoUrls = videoUrls;
                videoQualityDialog.onSelectionListener = videoDownloadSelectionCallback;
            }
            Dialog dialog = this.qualityDialog;
            if (dialog == null) {
                return;
            }
            dialog.show();
            return;
        }
        if (Intrinsics.areEqual(view, getBinding().linearToDownload)) {
            startActivity(new Intent(this, DownloadDetailActivity.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Refreshes the timer of whichever manager matches the storage location: DownloadManager
        // for an in-app path, SdDownloadManager otherwise.
        if (DownloadConfig.getInstance().isDownloadPathInApp()) {
            DownloadManager.Companion.getInstance().refreshTimerForDownloads();
        } else {
            SdDownloadManager.Companion.getInstance().refreshTimerForDownloads();
        }
    }

    @Override
    public void onResume() {
        // Reloads states from the database and replaces the previous subscription with one that
        // runs on the io scheduler and delivers on the main thread. It then starts the matching
        // manager's timer.
        super.onResume();
        refreshDownloadStates();
        Disposable disposable = this.loadDisposable;
        if (disposable != null) {
            Intrinsics.checkNotNull(disposable);
            disposable.dispose();
            this.loadDisposable = null;
        }
        this.loadDisposable = Observable.create(new DownloadCallback(this, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DownloadCallback(this, 2));
        if (DownloadConfig.getInstance().isDownloadPathInApp()) {
            DownloadManager downloadManager = DownloadManager.Companion.getInstance();
            if (downloadManager.timerRunning) {
                return;
            }
            // timerRunning is set before startTimer, so a later resume sees it and does not start
            // a second timer.
            downloadManager.timerRunning = true;
            downloadManager.startTimer();
            return;
        }
        SdDownloadManager sdDownloadManager = SdDownloadManager.Companion.getInstance();
        if (sdDownloadManager.timerRunning) {
            return;
        }
        sdDownloadManager.timerRunning = true;
        sdDownloadManager.startTimer();
    }

    /**
     * Queues one episode for download. A URL already in the database is ignored. The estimated
     * size must fit in availableStorage, and index must be within the adapter's data. Then the
     * bean is marked, the storage and count labels update, and the record is inserted.
     */
    public static final void enqueueDownload(VideoDownloadActivity videoDownloadActivity, String downloadUrl, String episodeName, int index) {
        Objects.requireNonNull(videoDownloadActivity);
        // An empty or null title becomes the index; for example, index 4 gives the name "4".
        if (TextUtils.isEmpty(episodeName)) {
            episodeName = String.valueOf(index);
        }
        Intrinsics.checkNotNull(episodeName);
        // A 250-character title keeps its first 200 characters.
        if (episodeName.length() > 200) {
            episodeName = episodeName.substring(0, 200);
            Intrinsics.checkNotNullExpressionValue(episodeName, "this as java.lang.String…ing(startIndex, endIndex)");
        }
        RoomDatabaseUtils.Companion database = RoomDatabaseUtils.Companion;
        // The download URL is the duplicate key. A second request for the same parsed URL only
        // logs and returns, leaving availableStorage and downloadCount unchanged.
        DownloadEntity findByUrl = database.getInstance().getFavoriteDao().getByUrl(downloadUrl);
        if (findByUrl != null) {
            String message = LogFormat.format("任务已经添加,downloadName=", findByUrl.getEpisodeName(), "obj");
            Object[] logArgs = new Object[0];
            Logger.d(message, logArgs);
            return;
        }
        // Random size estimate between 270 MiB and 370 MiB
        long estimatedSize = (long) (Math.random() * 104857600 + 283115520);
        // Example: Math.random 0.5 gives 335,544,320 bytes (320 MiB), so with 300 MiB available
        // the request is refused. While availableStorage has not been measured it is 0, so every
        // request fails here.
        if (videoDownloadActivity.availableStorage - estimatedSize <= 0) {
            String message = videoDownloadActivity.getString(R.string.dl_left_no_store);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dl_left_no_store)");
            try {
                Toast toast = ToastHolder.toast;
                if (toast == null) {
                    Context toastContext = AppContextHolder.appContext;
                    if (toastContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    ToastHolder.toast = Toast.makeText(toastContext, message, Toast.LENGTH_LONG);
                } else {
                    toast.setText(message);
                }
                Toast current = ToastHolder.toast;
                if (current != null) {
                    current.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (index >= videoDownloadActivity.getAdapter().getData().size()) {
            String message = videoDownloadActivity.getString(R.string.alert_video_canont_dl);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.alert_video_canont_dl)");
            try {
                Toast toast = ToastHolder.toast;
                if (toast == null) {
                    Context toastContext = AppContextHolder.appContext;
                    if (toastContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    ToastHolder.toast = Toast.makeText(toastContext, message, Toast.LENGTH_LONG);
                } else {
                    toast.setText(message);
                }
                Toast current = ToastHolder.toast;
                if (current != null) {
                    current.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        ((VideoPlayBean) videoDownloadActivity.getAdapter().getData().get(index)).setState(0);
        videoDownloadActivity.getAdapter().notifyItemChanged(index);
        videoDownloadActivity.updateStorageSpace(estimatedSize);
        videoDownloadActivity.downloadCount++;
        videoDownloadActivity.updateCacheSize();
        String downloadPath = DownloadConfig.getInstance().getDownloadPath();
        // The record keys on the download URL and stores the episode index, the int video id and
        // the current play info id as sourceWebUrl. refreshDownloadStates and onDownloadEvent
        // match beans back by these fields. Category falls back to 0, and names and images to
        // null, when detailModel is missing.
        DownloadEntity downloadEntity = new DownloadEntity(downloadUrl);
        downloadEntity.setFilePath(downloadPath);
        String urlMessage = LogFormat.format("downloadUrl -> ", downloadUrl, "obj");
        Object[] logArgs = new Object[0];
        Logger.e(urlMessage, logArgs);
        downloadEntity.setEpisodeName(episodeName);
        VideoDetailModel detailModel = videoDownloadActivity.getViewModel().detailModel;
        downloadEntity.setVideoName(detailModel == null ? null : detailModel.name);
        downloadEntity.setContentLength(estimatedSize);
        downloadEntity.setEpisodeIndex(index);
        VideoDetailModel detailModel2 = videoDownloadActivity.getViewModel().detailModel;
        downloadEntity.setCategory(detailModel2 == null ? Integer.valueOf(0) : Integer.valueOf(detailModel2.category));
        downloadEntity.setVideoId((int) videoDownloadActivity.videoId);
        downloadEntity.setSourceWebUrl(String.valueOf(videoDownloadActivity.getPlayInfoId()));
        VideoDetailModel detailModel3 = videoDownloadActivity.getViewModel().detailModel;
        downloadEntity.setImage(detailModel3 == null ? null : detailModel3.pic);
        VideoDetailModel detailModel4 = videoDownloadActivity.getViewModel().detailModel;
        downloadEntity.setAlbumImage(detailModel4 != null ? detailModel4.pic : null);
        // Insertion and the start decision happen while holding the manager's monitor, so no other
        // block synchronized on the same manager can interleave. The record is inserted in either
        // case. It starts now only when downloadsByUrl holds fewer than 3 entries; with 3 present
        // it waits in the database.
        if (DownloadConfig.getInstance().isDownloadPathInApp()) {
            DownloadManager downloadManager = DownloadManager.Companion.getInstance();
            synchronized (downloadManager) {
                database.getInstance().getFavoriteDao().insert(downloadEntity);
                if (downloadManager.downloadsByUrl.size() < 3) {
                    downloadManager.downloadsByUrl.put(downloadEntity.getDownloadUrl(), downloadEntity);
                    downloadManager.startDownloadTask("insetTask", downloadEntity);
                    downloadManager.startTimer();
                }
            }
        } else {
            SdDownloadManager sdDownloadManager = SdDownloadManager.Companion.getInstance();
            synchronized (sdDownloadManager) {
                database.getInstance().getFavoriteDao().insert(downloadEntity);
                if (sdDownloadManager.downloadsByUrl.size() < 3) {
                    sdDownloadManager.downloadsByUrl.put(downloadEntity.getDownloadUrl(), downloadEntity);
                    sdDownloadManager.startDownloadTask("insetTask", downloadEntity);
                    sdDownloadManager.startTimer();
                }
            }
        }
    }
}
