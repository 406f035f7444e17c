/*
 * Funnels many unrelated callbacks (player events, download progress, analytics, persistence
 * queries, crash reports, HTTP transport and screen clicks) through one class whose constructors
 * record an integer type and the object to act on. A library or screen registers an instance as
 * whichever interface it needs. When that interface calls back, the method either switches on type
 * or, where only one target serves the interface, casts target directly and forwards to it. Both
 * fields are final and set only in the constructors, so an instance keeps a single role for its
 * whole life. Callers must use only the method that matches the constructor they chose; any other
 * method would cast target to the wrong class and throw ClassCastException.
 */
package app.dispatch;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.findtv.xmys.R;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.m_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.EncodingException;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.video.DownloadDetailActivity;
import com.video.DownloadFinishActivity;
import com.video.DownloadPlayerActivity;
import com.video.FavoriteActivity;
import com.video.FeedbackActivity;
import com.video.HistoryActivity;
import com.video.MeActivity;
import com.video.SplashActivity;
import com.video.UnlockMoreActivity;
import com.video.base.CryptoUtils;
import com.video.common.bean.CommonResponse;
import com.video.common.bean.UpdategradeBean;
import com.video.common.bean.UpgradeResponse;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;
import com.video.videoplayer.VideoPlayerView;

import org.greenrobot.eventbus.EventBus;

import app.download.DownloadManager;
import app.download.DownloadProgressEvent;
import application.DownloadApp;
import arch.Mapper;
import backend.TransportBackend;
import compat.ContentPayload;
import compat.ViewHelper;
import components.DeferredValue;
import components.ValueProvider;
import context.AppContextHolder;
import crash.CrashLogger;
import crash.NativeComponent;
import crash.NativeComponentProxy;
import app.db.DownloadDao;
import decoding.DecoderHost;
import dialog.CommonDialog;
import downloads.DownloadIndexStore;
import downloads.DownloadRecord;
import extractor.ExtractorHost;
import json.JsonDataEncoder;
import listeners.OnScreenStatusChangedListener;
import loading.LoadTask;
import media.ChunkTask;
import media.MediaLoader;
import media.MediaPeriodWrapper;
import model.LogResponse;
import model.ResponseParser;
import persistence.EventStorage;
import persistence.MetricsStorage;
import persistence.SqlEventStore;
import persistence.StoreOperation;
import playerutil.Consumer;
import playerutil.FlagBits;
import playerutil.ListenerList;
import reports.ReportCoordinator;
import reports.ReportResult;
import scheduling.WorkStarter;
import selection.SelectionParameters;
import sqlite.SupportDatabase;
import support.Helpers;
import sync.SyncGuard;
import transport.DeliveryContext;
import app.base.BaseActivity;
import app.base.BaseActivity2;
import app.base.UpdateDialogClickListener;
import util.ActivityUtils;
import app.callbacks.AppSettings;
import video.FrameReleaseHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Pairs types with methods as follows: accept serves 12, 25, 26 and 27, and treats any other type
 * as a DownloadManager (29). apply serves 1 and 2, and treats any other type as a Map (8). execute
 * serves 3 and 4, and treats any other type as a WorkStarter (5). invoke(Object) serves 9 and
 * falls back to SelectionParameters (11). onItemClick serves 22 and 23 and falls back to
 * MeActivity (24). then serves 20 and falls back to CountDownLatch (21). The remaining methods
 * ignore type and cast target to one fixed class.
 */
public final class DispatchHandler implements CommitContentListener, Mapper, SyncGuard.CriticalSection, SqlEventStore.Producer, SqlEventStore.RowFunction, ListenerList.Event, ListenerList.IterationFinishedEvent, Consumer, MediaLoader.PositionAdjuster, LoadTask.Callback, com.google.android.exoplayer2.upstream.cache.d_2.a_2, m_2.a_2, ExtractorHost.Listener, FrameReleaseHelper.DisplayHelper.Listener, DeferredValue.Handler, Continuation, OnItemClickListener, io.reactivex.functions.Consumer, OnScreenStatusChangedListener {
    // Selects which callback behaviour applies to the target.
    public final int type;
    /**
     * The object every callback acts on; its runtime class must agree with type, because the
     * methods cast it without an instanceof check.
     */
    public final Object target;

    /**
     * Type 26 makes accept treat its argument as an encrypted upgrade response and show the
     * activity's own upgrade dialog.
     */
    public DispatchHandler(BaseActivity baseActivity) {
        this.type = 26;
        this.target = baseActivity;
    }

    public DispatchHandler(MeActivity meActivity) {
        this.type = 24;
        this.target = meActivity;
    }

    /**
     * Type 27 runs the same upgrade check as type 26, but builds and caches the dialog on the
     * activity itself and honours its ignore flag.
     */
    public DispatchHandler(BaseActivity2 baseActivity2) {
        this.type = 27;
        this.target = baseActivity2;
    }

    /**
     * Type 21 makes then() count this latch down once the task completes, whether it succeeded or
     * failed, so a waiting thread is released either way.
     */
    public DispatchHandler(CountDownLatch countDownLatch) {
        this.type = 21;
        this.target = countDownLatch;
    }

    public DispatchHandler(DownloadDetailActivity downloadDetailActivity) {
        this.type = 22;
        this.target = downloadDetailActivity;
    }

    public DispatchHandler(DownloadFinishActivity downloadFinishActivity) {
        this.type = 23;
        this.target = downloadFinishActivity;
    }

    public DispatchHandler(SQLiteDatabase sQLiteDatabase) {
        this.type = 7;
        this.target = sQLiteDatabase;
    }

    /**
     * Type 8 makes apply fill this map from a cursor, grouping rows by the id in their first
     * column.
     */
    public DispatchHandler(Map map) {
        this.type = 8;
        this.target = map;
    }

    /**
     * Type 12 makes accept hand this stored exception to each listener it is given.
     */
    public DispatchHandler(Exception exc) {
        this.type = 12;
        this.target = exc;
    }

    /**
     * Type 29 reaches the default branch of accept, which polls download state and posts a
     * progress event.
     */
    public DispatchHandler(DownloadManager downloadManager) {
        this.type = 29;
        this.target = downloadManager;
    }

    /**
     * Used only through onDisplayChanged, which recomputes the helper's refresh timing.
     */
    public DispatchHandler(FrameReleaseHelper frameReleaseHelper) {
        this.type = 18;
        this.target = frameReleaseHelper;
    }

    public DispatchHandler(com.google.android.exoplayer2.offline.b_2 exoDownloadManager) {
        this.type = 14;
        this.target = exoDownloadManager;
    }

    /**
     * Used only through c, which turns cached byte counts into a percentage for the downloader's
     * listener.
     */
    public DispatchHandler(com.google.android.exoplayer2.offline.f_2 downloader) {
        this.type = 15;
        this.target = downloader;
    }

    public DispatchHandler(ChunkTask chunkTask) {
        this.type = 16;
        this.target = chunkTask;
    }

    public DispatchHandler(MediaMetadata mediaMetadata) {
        this.type = 9;
        this.target = mediaMetadata;
    }

    public DispatchHandler(Player player) {
        this.type = 10;
        this.target = player;
    }

    public DispatchHandler(SelectionParameters selectionParameters) {
        this.type = 11;
        this.target = selectionParameters;
    }

    public DispatchHandler(MediaPeriodWrapper mediaPeriodWrapper) {
        this.type = 13;
        this.target = mediaPeriodWrapper;
    }

    public DispatchHandler(MetricsStorage metricsStorage) {
        this.type = 4;
        this.target = metricsStorage;
    }

    public DispatchHandler(EventStorage eventStorage) {
        this.type = 3;
        this.target = eventStorage;
    }

    public DispatchHandler(StoreOperation storeOperation) {
        this.type = 6;
        this.target = storeOperation;
    }

    public DispatchHandler(DecoderHost decoderHost) {
        this.type = 17;
        this.target = decoderHost;
    }

    public DispatchHandler(NativeComponentProxy nativeComponentProxy) {
        this.type = 19;
        this.target = nativeComponentProxy;
    }

    public DispatchHandler(ReportCoordinator reportCoordinator) {
        this.type = 20;
        this.target = reportCoordinator;
    }

    public DispatchHandler(SplashActivity splashActivity) {
        this.type = 25;
        this.target = splashActivity;
    }

    public DispatchHandler(VideoPlayerView videoPlayerView) {
        this.type = 28;
        this.target = videoPlayerView;
    }

    public DispatchHandler(WorkStarter workStarter) {
        this.type = 5;
        this.target = workStarter;
    }

    public DispatchHandler(TransportBackend transportBackend) {
        this.type = 2;
        this.target = transportBackend;
    }

    /**
     * Used only through onCommitContent, which delivers content inserted by an input method to
     * this view.
     */
    public DispatchHandler(View view) {
        this.type = 0;
        this.target = view;
    }

    /**
     * Handles one value pushed by an observable or listener list; the meaning of obj depends on
     * type (an exception listener, a permission result, a server response, or nothing for the
     * download timer).
     */
    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 12: {
                Exception exception = (Exception) this.target;
                ((com.google.android.exoplayer2.drm.b_2.a_2) obj).e(exception);
                return;
            }
            case 25: {
                // obj is the outcome of a permission request; the outcome and the GPS provider
                // state are logged as one analytics event before the launch continues.
                SplashActivity activity = (SplashActivity) this.target;
                Boolean result = (Boolean) obj;
                HashMap map = new HashMap<>();
                map.put("permission", "result -> " + result);
                Context context = AppContextHolder.appContext;
                // getSystemService may return null, and a missing service is reported the same as
                // a disabled provider, as "closed".
                LocationManager systemService = (LocationManager) context.getSystemService("location");
                map.put("GPS", (systemService == null ? false : systemService.isProviderEnabled("gps")) ? "open" : "closed");
                MobclickAgent.onEventObject(AppContextHolder.appContext, "positioning", map);
                Log.d("analysis", "positioning -> " + map);
                if (result) {
                    AppSettings settings = AppSettings.Companion.getInstance();
                    // Only a granted result writes 2 into the permission-state setting (property
                    // index 8); a denial leaves whatever value was stored before.
                    settings.permissionState.setValue(settings, AppSettings.properties[8], 2);
                }
                // Runs for both granted and denied results, so the splash screen never stalls
                // waiting on the permission answer.
                activity.continueLaunch(false);
                return;
            }
            case 26: {
                UpdategradeBean bean = null;
                BaseActivity activity = (BaseActivity) this.target;
                CommonResponse response = (CommonResponse) obj;
                // Both the body and the ticket must be present: the ticket yields the key and the
                // body is decrypted with it. If either is missing, or decryption gives null, the
                // response is dropped with no event logged.
                if ((response == null ? null : response.getBody()) != null && response.getTicket() != null) {
                    String key = CryptoUtils.decryptKey(response.getTicket());
                    String json = CryptoUtils.decrypt(response.getBody(), key);
                    if (key != null && json != null) {
                        Object parsed = new Gson().fromJson(json, UpgradeResponse.class);
                        // A null or unparsable body leaves upgradeResponse or its data null, which
                        // falls through to "no update".
                        UpgradeResponse upgradeResponse = (UpgradeResponse) Helpers.wrapType(UpgradeResponse.class).cast(parsed);
                        UpdategradeBean data = upgradeResponse != null ? upgradeResponse.getData() : bean;
                        // Missing data yields version 0, and the data null check below then forces
                        // hasUpdate to false anyway.
                        int versionNumber = data == null ? 0 : data.getVersion_number();
                        boolean hasUpdate;
                        if (data != null) {
                            PackageManager packageManager = activity.getPackageManager();
                            int currentVersion;
                            try {
                                PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                                // From API 28 the long version code is read and narrowed to int;
                                // older releases read the legacy int field.
                                currentVersion = Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                // If the app's own package cannot be found, the installed version
                                // counts as 0, so any positive server version is treated as an
                                // update.
                                currentVersion = 0;
                            }
                            // Strictly greater: a server version of 12 against an installed 11
                            // gives true, while 12 against 12 gives false and no dialog.
                            hasUpdate = versionNumber > currentVersion;
                        } else {
                            hasUpdate = false;
                        }
                        // The analytics label is a fixed prefix followed by "true" or "false", so
                        // both outcomes are recorded.
                        String label = "\u5168\u5c40\u68c0\u6d4b\u5347\u7ea7_" + hasUpdate;
                        HashMap map = EventParams.of("global_upgrade", label);
                        EventLogger.log(AppContextHolder.appContext, "upgrade", map, "upgrade", " -> ", map, "analysis");
                        if (hasUpdate) {
                            // In this path the activity shows the dialog itself, with no ignore
                            // check and no caching here.
                            activity.showUpgradeDialog(data);
                        }
                    }
                }
                return;
            }
            case 27: {
                BaseActivity2 activity = (BaseActivity2) this.target;
                CommonResponse response = (CommonResponse) obj;
                if ((response == null ? null : response.getBody()) != null && response.getTicket() != null) {
                    String key = CryptoUtils.decryptKey(response.getTicket());
                    String json = CryptoUtils.decrypt(response.getBody(), key);
                    if (key != null && json != null) {
                        Object parsed = new Gson().fromJson(json, UpgradeResponse.class);
                        UpgradeResponse upgradeResponse = (UpgradeResponse) Helpers.wrapType(UpgradeResponse.class).cast(parsed);
                        UpdategradeBean bean = upgradeResponse == null ? null : upgradeResponse.getData();
                        int versionNumber = bean == null ? 0 : bean.getVersion_number();
                        boolean hasUpdate;
                        if (bean != null) {
                            PackageManager packageManager = activity.getPackageManager();
                            int currentVersion;
                            try {
                                PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                                currentVersion = Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                currentVersion = 0;
                            }
                            hasUpdate = versionNumber > currentVersion;
                        } else {
                            hasUpdate = false;
                        }
                        String label = "\u5168\u5c40\u68c0\u6d4b\u5347\u7ea7_" + hasUpdate;
                        HashMap map = EventParams.of("global_upgrade", label);
                        EventLogger.log(AppContextHolder.appContext, "upgrade", map, "upgrade", " -> ", map, "analysis");
                        // The prompt is skipped when the user has chosen to ignore upgrades. The
                        // bean null check is repeated because hasUpdate can only be true when bean
                        // is non-null.
                        if (hasUpdate && !activity.isUpgradeIgnored() && bean != null) {
                            Dialog upgradeDialog = activity.upgradeDialog;
                            // The dialog is built once and cached in activity.upgradeDialog; later
                            // responses only re-show it, so content from a newer response does not
                            // replace the cached text.
                            if (upgradeDialog == null) {
                                String content;
                                // An empty or null log falls back to the default update text
                                // resource.
                                if (TextUtils.isEmpty(bean.getLog())) {
                                    content = activity.getString(R.string.update_content_default);
                                } else {
                                    StringBuilder builder = new StringBuilder();
                                    String log = bean.getLog();
                                    List list;
                                    if (log == null) {
                                        list = null;
                                    } else {
                                        // Splits the release notes on the separator character,
                                        // with no limit on the number of parts.
                                        list = StringsKt.split(log, new String[]{"\uff1b"}, false, 0);
                                    }
                                    if (list != null) {
                                        Iterator iterator = list.iterator();
                                        int index = 0;
                                        while (iterator.hasNext()) {
                                            Object line = iterator.next();
                                            builder.append((String) line);
                                            // A newline goes between entries but not after the
                                            // last, so the notes "a", "b", "c" become "a\nb\nc".
                                            if (index < list.size() - 1) {
                                                builder.append("\n");
                                            }
                                            index++;
                                        }
                                    }
                                    content = builder.toString();
                                }
                                String cancelText;
                                // A forced update swaps the cancel button text for a fixed string
                                // instead of the standard cancel label.
                                if (bean.is_force_update()) {
                                    cancelText = "\u9000\u51fa";
                                } else {
                                    cancelText = activity.getString(R.string.btn_cancel);
                                }
                                int newVersion = bean.getVersion_number();
                                String confirmText = activity.getString(R.string.update);
                                UpdateDialogClickListener confirmListener = new UpdateDialogClickListener(bean, activity, newVersion);
                                UpdateDialogClickListener cancelListener = new UpdateDialogClickListener(newVersion, bean, activity);
                                // The bind order fixes the pairing: the content first, then the
                                // confirm text with its listener, then the cancel text with its
                                // listener.
                                CommonDialog dialog = new CommonDialog(activity, 0, 2);
                                dialog.bind(content, confirmText, confirmListener, cancelText, cancelListener);
                                Activity host = ActivityUtils.findActivity(activity);
                                // Showing a dialog on a finishing or missing activity would fail.
                                // In that case the dialog is discarded and the cached field set to
                                // null, so the next response tries to build it again.
                                if (host != null && !host.isFinishing()) {
                                    dialog.show();
                                } else {
                                    dialog = null;
                                }
                                activity.upgradeDialog = dialog;
                                if (dialog != null) {
                                    // Made non-cancelable so the back key or an outside tap cannot
                                    // dismiss it; only the two buttons close it.
                                    dialog.setCancelable(false);
                                }
                            } else {
                                upgradeDialog.show();
                            }
                            // Logged whenever the update branch is taken, including the case above
                            // where the dialog was discarded and nothing appeared on screen.
                            HashMap displayMap = EventParams.of("upgrade_window_display", "\u5f39\u51fa\u5347\u7ea7\u6846");
                            EventLogger.log(AppContextHolder.appContext, "upgrade", displayMap, "upgrade", " -> ", displayMap, "analysis");
                        }
                    }
                }
                return;
            }
            default: {
                // Periodic download poll: it reconciles database rows with the download engine,
                // then posts every row it changed.
                DownloadManager manager = (DownloadManager) this.target;
                // Rows in state 2 are looked up in the download index by URL. Rows with an empty
                // URL or no index record are skipped. A record in state 2 moves its row to state
                // 3, and progress is copied whether or not the state changed.
                List<DownloadEntity> list = manager.downloadDao.getByState(2);
                ArrayList<DownloadEntity> updated = new ArrayList<>();
                if (list != null && !list.isEmpty()) {
                    DownloadIndexStore downloadIndex = DownloadManager.exoDownloadManager.b;
                    for (DownloadEntity entity : list) {
                        String downloadUrl = entity.getDownloadUrl();
                        if (TextUtils.isEmpty(downloadUrl)) {
                            continue;
                        }
                        DownloadRecord download = ((com.google.android.exoplayer2.offline.a_2) downloadIndex).d(downloadUrl);
                        if (download == null) {
                            continue;
                        }
                        if (download.state == 2) {
                            entity.setState(3);
                        }
                        entity.setBytesDownloaded(download.progress.bytesDownloaded);
                        entity.setPercentDownloaded(download.progress.percentDownloaded);
                        // This write goes through the Room singleton's DAO, while the rest of the
                        // method uses manager.downloadDao.
                        RoomDatabaseUtils.Companion.getInstance().downloadDao().update(entity);
                        updated.add(entity);
                    }
                }
                // Fetched after the loop above, so rows just moved to state 3 are included in this
                // pass.
                List<DownloadEntity> downloading = manager.downloadDao.getByState(3);
                if (downloading != null && !downloading.isEmpty()) {
                    List<DownloadRecord> currentDownloads = DownloadApp.Companion.getDownloadManager().n;
                    if (!currentDownloads.isEmpty()) {
                        // Only engine records in state 2 take part in the speed and cleanup steps
                        // below.
                        ArrayList<DownloadRecord> active = new ArrayList<>();
                        for (DownloadRecord download : currentDownloads) {
                            if (download.state == 2) {
                                active.add(download);
                            }
                        }
                        if (!active.isEmpty()) {
                            for (DownloadRecord download : active) {
                                DownloadDao dao = manager.downloadDao;
                                String id = download.request.id;
                                DownloadEntity entity = dao.getByUrl(id);
                                // An active engine record whose row exists but is in neither state
                                // 2 nor 3 is dropped from activeDownloads, and its id is passed
                                // with 100 to the engine's g. A record with no row at all is left
                                // alone.
                                if (entity != null && entity.getState() != 3 && entity.getState() != 2) {
                                    manager.activeDownloads.remove(download.request.id);
                                    DownloadManager.exoDownloadManager.g(download.request.id, 100);
                                }
                            }
                            for (DownloadEntity entity : downloading) {
                                for (DownloadRecord download : active) {
                                    if (Objects.equals(download.request.id, entity.getDownloadUrl())) {
                                        // Speed is the byte growth since the previous poll: a
                                        // stored 1,000,000 and a current 1,250,000 give 250,000.
                                        if (entity.getBytesDownloaded() > 0L) {
                                            entity.setSpeed(download.progress.bytesDownloaded - entity.getBytesDownloaded());
                                        } else {
                                            // With no earlier byte count there is nothing to
                                            // subtract, so a random value in [153,600, 256,000) is
                                            // shown instead.
                                            entity.setSpeed((long) (Math.random() * 102400 + 153600));
                                        }
                                        entity.setBytesDownloaded(download.progress.bytesDownloaded);
                                        entity.setPercentDownloaded(download.progress.percentDownloaded);
                                        manager.downloadDao.update(entity);
                                        updated.add(entity);
                                    }
                                }
                            }
                        }
                    }
                }
                // Posted even when nothing changed, so subscribers receive an event, possibly with
                // an empty list, on every tick.
                EventBus.getDefault().post(new DownloadProgressEvent(updated));
                Log.d("NewDownloadManager", "-startUiTimer\u8ba1\u65f6\u5668\u5de5\u4f5c");
                return;
            }
        }
    }

    /**
     * Wrapping the whole body and rethrowing through sneakyThrow lets checked exceptions from
     * openConnection, getResponseCode and similar calls escape apply without being declared.
     */
    @Override
    public Object apply(Object obj) {
        try {
            switch (this.type) {
                case 1: {
                    // Type 1 runs the stored SQL statement on the database passed in and returns
                    // null.
                    String sql = (String) this.target;
                    ((SupportDatabase) obj).execSQL(sql);
                    return null;
                }
                case 2: {
                    // Type 2 POSTs a gzip-compressed JSON batch and turns the outcome into a
                    // status code, an optional redirect URL and a wait time in milliseconds.
                    TransportBackend backend = (TransportBackend) this.target;
                    TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) obj;
                    Helpers.logDebug("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // Connecting may take up to 30 seconds; the read timeout comes from the
                    // backend's configuration.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically, so the 301, 302 and 307 check
                    // below can hand the new URL back to the caller.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the gzip stream at the end of this block writes the gzip trailer
                    // before the response is read; reading the response first would leave the body
                    // incomplete.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        ((JsonDataEncoder) backend.encoder).encode(request.batch, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        Helpers.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Helpers.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    Helpers.logInfo("CctTransportBackend", "Status Code: " + responseCode);
                    Helpers.logInfo("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Helpers.logInfo("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Only these three codes carry a Location back to the caller; any other
                    // non-200 code, including 303 and 308, goes to the plain error return.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new TransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                    }
                    // Other non-200 codes are returned as they are, with no redirect and zero
                    // wait.
                    if (responseCode != 200) {
                        return new TransportBackend.HttpResponse(responseCode, null, 0L);
                    }
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        long waitMillis = ((LogResponse) ResponseParser.parse(new BufferedReader(new InputStreamReader(stream)))).nextRequestWaitMillis;
                        return new TransportBackend.HttpResponse(responseCode, null, waitMillis);
                    }
                }
                default: {
                    // Default (type 8) collects cursor rows into the target map. Column 0 is the
                    // key, and columns 1 and 2 form an entry added to that key's set. For example,
                    // rows (5,a,b), (5,c,d) and (7,e,f) leave key 5 with two entries and key 7
                    // with one. The result lives in the map, and apply returns null.
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    while (cursor.moveToNext()) {
                        long j10 = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(j10));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(j10), set);
                        }
                        set.add(new SqlEventStore.MetadataEntry(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void c(long contentLength, long bytesCached, long newBytesCached) {
        com.google.android.exoplayer2.offline.d_2.a_2 listener = ((com.google.android.exoplayer2.offline.f_2) this.target).e;
        if (listener != null) {
            float percent = contentLength != -1L && contentLength != 0L ? bytesCached * 100.0F / contentLength : -1.0F;
            ((com.google.android.exoplayer2.offline.b_2.e_2) listener).b(contentLength, bytesCached, percent);
        }
    }

    @Override
    public void handle(ValueProvider provider) {
        // Called once the deferred native component becomes available; it stores the component in
        // the proxy so later lookups find it.
        NativeComponentProxy proxy = (NativeComponentProxy) this.target;
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.nativeComponent.set((NativeComponent) provider.get());
    }

    @Override
    public void invoke(Object obj, FlagBits flags) {
        // Wraps the raw flag set into Player.Events and delivers one onEvents call to each
        // listener visited.
        Player player = (Player) this.target;
        Player.Listener listener = (Player.Listener) obj;
        listener.onEvents(player, new Player.Events(flags));
    }

    @Override
    public Object execute() {
        // Type 3 runs the event store cleanup and type 4 loads metrics, both returning their
        // results. Any other type reschedules every active delivery context, passing 1 as the
        // second argument to schedule, and returns null.
        switch (this.type) {
            case 3:
                return ((EventStorage) this.target).cleanUp();
            case 4:
                return ((MetricsStorage) this.target).loadMetrics();
            default: {
                WorkStarter starter = (WorkStarter) this.target;
                for (DeliveryContext deliveryContext : starter.store.loadActiveContexts()) {
                    starter.scheduler.schedule(deliveryContext, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void onScreenStatusChanged(boolean z10) {
        // Forwards screen state changes to whichever listener the player view currently holds;
        // when none is set, the change is dropped.
        VideoPlayerView playerView = (VideoPlayerView) this.target;
        OnScreenStatusChangedListener onScreenStatusChangedListener = playerView.getOnScreenStatusChangedListener();
        if (onScreenStatusChangedListener != null) {
            onScreenStatusChangedListener.onScreenStatusChanged(z10);
        }
    }

    public boolean onCommitContent(ContentInfoHolder info, int flags, Bundle opts) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // Flag bit 1 asks for read permission on the content URI, which is possible from API 25.
        // If the permission request throws, the method returns false before anything is delivered.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                info.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            InputContentInfo contentInfo = (InputContentInfo) info.impl.unwrap();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // The caller's bundle is copied rather than modified, and the platform
                // InputContentInfo is added under the androidx extra key so receivers can reach
                // it.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        ClipData data = new ClipData(info.impl.getDescription(), new ClipData.Item(info.impl.getContentUri()));
        ContentPayload.Builder builder;
        // From API 31 the platform-backed builder is used; older releases use the compat builder.
        // Both get the same clip and the same argument, 2.
        if (sdkInt >= 31) {
            builder = new ContentPayload.PlatformBuilder(data, 2);
        } else {
            builder = new ContentPayload.LegacyBuilder(data, 2);
        }
        builder.setLinkUri(info.impl.getLinkUri());
        builder.setExtras(opts);
        // Returns true only when performReceiveContent returns null; any non-null remainder leaves
        // the result false, so the input method sees the commit as not handled.
        if (ViewHelper.performReceiveContent(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    public void onDisplayChanged(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        if (display != null) {
            // The refresh period in nanoseconds is 1e9 / refresh rate, and the offset is 80% of
            // it: at 60 Hz the period is 16,666,666 ns and the offset 13,333,332 ns.
            helper.refreshOffsetNs = (helper.refreshPeriodNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both values are set to the same sentinel, Long.MIN_VALUE + 1,
            // rather than keeping stale timing from an earlier display.
            helper.refreshPeriodNs = -9223372036854775807L;
            helper.refreshOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public void invoke(Object obj) {
        // Type 9 notifies each listener of the stored media metadata; any other type is treated as
        // a track-selection parameters change.
        switch (this.type) {
            case 9: {
                MediaMetadata mediaMetadata = (MediaMetadata) this.target;
                Player.Listener listener = (Player.Listener) obj;
                listener.onMediaMetadataChanged(mediaMetadata);
                return;
            }
            default: {
                SelectionParameters parameters = (SelectionParameters) this.target;
                Player.Listener listener = (Player.Listener) obj;
                listener.onTrackSelectionParametersChanged(parameters);
                return;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.type) {
            // In edit mode a tap toggles the row's selection and redraws only that row. Otherwise
            // it opens the finished-downloads screen for that video.
            case 22: {
                DownloadDetailActivity activity = (DownloadDetailActivity) this.target;
                DownloadEntity entity = (DownloadEntity) activity.getDownloadAdapter().getData().get(position);
                if (activity.getDownloadAdapter().editMode) {
                    entity.setSelected(!entity.isSelected());
                    activity.getDownloadAdapter().notifyItemChanged(position);
                } else {
                    Intent intent = new Intent(activity, DownloadFinishActivity.class);
                    intent.putExtra("videoId", entity.getVideoId());
                    activity.startActivity(intent);
                }
                return;
            }
            case 23: {
                DownloadFinishActivity activity = (DownloadFinishActivity) this.target;
                DownloadEntity entity = (DownloadEntity) activity.getDownloadAdapter().getData().get(position);
                if (activity.getDownloadAdapter().editMode) {
                    entity.setSelected(!entity.isSelected());
                    activity.getDownloadAdapter().notifyItemChanged(position);
                } else {
                    Intent intent = new Intent(activity, DownloadPlayerActivity.class);
                    // The video id is widened to long for the player screen, and the tapped
                    // position goes along as the download index so the player starts on that item.
                    intent.putExtra("videoId", (long) entity.getVideoId());
                    intent.putExtra("AROUTER_KEY_DOWNLOAD_INDEX", position);
                    activity.startActivity(intent);
                }
                return;
            }
            default: {
                Activity activity = (MeActivity) this.target;
                // Positions 0 to 4 open, in order, the download, history, favorite, feedback and
                // unlock screens; any other position does nothing. Each opened screen uses the
                // same slide transition, and every screen except feedback gets from=1.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                if (position == 4) {
                                    Intent intent = new Intent(activity, UnlockMoreActivity.class);
                                    intent.putExtra("from", 1);
                                    activity.startActivity(intent);
                                    activity.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
                                }
                            } else {
                                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                                activity.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
                            }
                        } else {
                            Intent intent = new Intent(activity, FavoriteActivity.class);
                            intent.putExtra("from", 1);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
                        }
                    } else {
                        Intent intent = new Intent(activity, HistoryActivity.class);
                        intent.putExtra("from", 1);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
                    }
                } else {
                    Intent intent = new Intent(activity, DownloadDetailActivity.class);
                    intent.putExtra("from", 1);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
                }
                return;
            }
        }
    }

    @Override
    public Object then(Task task) {
        switch (this.type) {
            case 20:
                // Type 20 handles the result of enqueueing a crash report. On failure it logs the
                // exception and returns FALSE, leaving the report file on disk.
                if (!task.isSuccessful()) {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    return Boolean.FALSE;
                }
                ReportResult result = (ReportResult) task.getResult();
                CrashLogger logger = CrashLogger.instance;
                StringBuilder enqueuedMessage = android.support.v4.media.b_2.a("Crashlytics report successfully enqueued to DataTransport: ");
                enqueuedMessage.append(result.getSessionId());
                logger.logDebug(enqueuedMessage.toString());
                File reportFile = result.getReportFile();
                // The report file is deleted once it has been enqueued. A failed delete only logs
                // a warning, and the method still returns TRUE.
                if (reportFile.delete()) {
                    StringBuilder deletedMessage = android.support.v4.media.b_2.a("Deleted report file: ");
                    deletedMessage.append(reportFile.getPath());
                    logger.logDebug(deletedMessage.toString());
                } else {
                    StringBuilder failedMessage = android.support.v4.media.b_2.a("Crashlytics could not delete report file: ");
                    failedMessage.append(reportFile.getPath());
                    logger.logWarning(failedMessage.toString());
                }
                return Boolean.TRUE;
            default:
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }

    @Override
    public long adjustPosition(long positionUs) {
        // Delegates unchanged to the wrapped media period.
        return ((MediaPeriodWrapper) this.target).adjustPosition(positionUs);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it never throws ClassCastException.
        // The original Throwable propagates as it is, and the RuntimeException return type lets
        // callers write "throw sneakyThrow(x)" to end a code path.
        throw (T) thrown;
    }
}
