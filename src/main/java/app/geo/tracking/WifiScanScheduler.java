/*
 * Runs offline-data upkeep on a dedicated handler thread. Once its looper is ready it schedules a
 * cache load, a download attempt and a purge, and it turns connectivity broadcasts and uploader
 * update callbacks into more messages. Downloads and uploads reach the uploader only when it is
 * not busy, the policy is enabled and the request limits kept in OfflinePrefs allow it. The code
 * that posts messages reads the handler field under the read lock with a null check, because that
 * field stays null until the looper is prepared. Each message body catches all throwables, so a
 * failing task leaves the thread running.
 */
package app.geo.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.device.log.LogWriter;
import app.geo.core.options.CallbackHolder;
import app.geo.core.options.ClientConfig;
import h.x.t;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class WifiScanScheduler {
    public ClientConfig settings;
    public CallbackHolder policy;
    public Context context;
    public OfflineUpdater uploader;
    public SchedulerHandler handler;
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Elapsed-realtime stamp set when the looper starts; connectivity broadcasts within 10 seconds
     * of it are ignored.
     */
    public long lastEventTime;

    public WifiScanScheduler(Context context, ClientConfig settings, CallbackHolder policy) {
        this.context = context;
        this.settings = settings;
        this.policy = policy;
        // Each update callback replaces any pending message 2, which is MSG_UPLOAD, with a fresh
        // one, so a burst of updates collapses into a single upload check.
        uploader = new OfflineUpdater(context, settings, policy, new OfflineUpdater.UpdateListener() {
            @Override
            public void onUpdate() {
                lock.readLock().lock();
                try {
                    if (handler != null) {
                        handler.removeMessages(2);
                        handler.sendMessage(handler.obtainMessage(2));
                    }
                } finally {
                    lock.readLock().unlock();
                }
            }
        });
    }

    /**
     * Chooses between a first download and a normal, limit-checked download, and does nothing
     * while the uploader is busy or the policy is disabled.
     */
    public static void tryDownload(WifiScanScheduler scheduler) {
        boolean busy = scheduler.uploader.busy;
        // touches LogWriter so its static state is initialized
        SimpleDateFormat dateFormat = LogWriter.dateFormat;
        if (busy || !scheduler.isEnabled()) {
            return;
        }
        int networkType = t.b(scheduler.context);
        boolean needFirstDownload = scheduler.policy.getNeedFirstDownload();
        boolean isFirstDownload = false;  //首次下载开关，true:首次下载标志并下载，false:直接下载
        // The first-download path applies only when the policy asks for it and t.b returns 1; the
        // flag value -1 means it has not yet been read from preferences.
        if (needFirstDownload && networkType == 1) {
            Context context = scheduler.context;
            boolean first;
            try {
                OfflinePrefs.init(context);
                if (OfflinePrefs.firstDownloaded == -1) {
                    OfflinePrefs.firstDownloaded = OfflinePrefs.prefs.getInt("first_downloaded", 0);
                }
                first = OfflinePrefs.firstDownloaded == 1;
            } catch (Throwable e) {
                // A failed read counts as already downloaded, so control falls back to the normal
                // path that checks limits.
                first = true;
            }
            // With first_downloaded stored as 0, first is false and isFirstDownload is true, so
            // request mode 0 goes out without calling canRequest.
            isFirstDownload = !first;
        }
        if (isFirstDownload) {
            scheduler.uploader.requestUpdate((byte) 0, networkType);
        } else if (scheduler.canRequest(networkType)) {
            scheduler.uploader.requestUpdate((byte) 1, networkType);
        }
    }

    /**
     * Registered with the scheduler's handler, so onReceive runs on the scheduler thread.
     */
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                long timeElapsed = SystemClock.elapsedRealtime();
                // Broadcasts within 10 seconds of the stamp that onLooperPrepared sets are
                // dropped, so those arriving right after registration do not add a download on top
                // of the delayed one already queued.
                if (timeElapsed - lastEventTime < 10 * 1000) {
                    return;
                }
                lock.readLock().lock();
                try {
                    if (handler != null) {
                        // Removing before sending leaves at most one pending download message from
                        // this path.
                        handler.removeMessages(MSG_DOWNLOAD);
                        handler.sendEmptyMessage(MSG_DOWNLOAD);
                    }
                } finally {
                    lock.readLock().unlock();
                }
            }
        }
    };

    /**
     * Type 1 checks only the overall request limit, type 0 also checks a per-day count for that
     * type, and any other value is refused.
     */
    public final boolean canRequest(int networkType) {
        switch (networkType) {
            case 1:
                return OfflinePrefs.underLimit(context, policy.getMaxRequestTimes());
            case 0:
                boolean ok = OfflinePrefs.underLimit(context, policy.getMaxRequestTimes());
                if (ok) {
                    Context context = this.context;
                    int max = policy.getMaxNonWifiRequestTimes();
                    try {
                        OfflinePrefs.init(context);
                        // -1 marks a value not yet loaded; it is read from preferences once and
                        // then kept in the static field.
                        if (OfflinePrefs.lastDownloadTime == -1) {
                            OfflinePrefs.lastDownloadTime = OfflinePrefs.prefs.getInt("last_download_time", 0);
                        }
                        // Only the day of the year is stored, so a new day is detected by
                        // comparing it with the stored day.
                        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                        // touches LogWriter so its static state is initialized
                        SimpleDateFormat dateFormat = LogWriter.dateFormat;
                        // On the first check of a new day both counters are reset to zero and
                        // saved, and the request is allowed without comparing to max. Later the
                        // same day, a stored count of 3 with max 3 refuses it.
                        if (today != OfflinePrefs.lastDownloadTime) {
                            OfflinePrefs.lastDownloadTime = today;
                            OfflinePrefs.downloadedCount = 0;
                            OfflinePrefs.nonWifiDownloadedCount = 0;
                            SharedPreferences.Editor editor = OfflinePrefs.prefs.edit();
                            editor.putInt("last_download_time", OfflinePrefs.lastDownloadTime);
                            editor.putInt("downloaded_count", OfflinePrefs.downloadedCount);
                            editor.putInt("nonwifi_downloaded_count", OfflinePrefs.nonWifiDownloadedCount);
                            editor.apply();
                        } else {
                            if (OfflinePrefs.nonWifiDownloadedCount == -1) {
                                OfflinePrefs.nonWifiDownloadedCount = OfflinePrefs.prefs.getInt("nonwifi_downloaded_count", 0);
                            }
                            ok = OfflinePrefs.nonWifiDownloadedCount < max;
                        }
                    } catch (Throwable e) {
                        // Any failure while reading or writing preferences refuses the request.
                        ok = false;
                    }
                }
                if (ok) {
                    ReportUtil.report(100052);
                }
                return ok;
            default:
                break;
        }
        return false;
    }

    /**
     * Message codes for SchedulerHandler; the uploader callback posts the literal 2, which has to
     * stay equal to MSG_UPLOAD.
     */
    private static final int MSG_LOAD = 0;
    private static final int MSG_DOWNLOAD = 1;
    private static final int MSG_UPLOAD = 2;
    private static final int MSG_PURGE = 3;
    private static final int MSG_QUIT = 4;

    /**
     * A missing settings or policy object counts as disabled instead of throwing.
     */
    public final boolean isEnabled() {
        return settings != null && policy != null && policy.isEnable();
    }

    public class SchedulerThread extends HandlerThread {
        public SchedulerThread(String name, int priority) {
            super(name, priority);
        }

        @Override
        public void onLooperPrepared() {
            // The handler is created on this thread's looper, and then any thread waiting on this
            // thread object is woken once the handler exists.
            handler = new SchedulerHandler(Looper.myLooper());
            synchronized (this) {
                notify();
            }
            // The stamp is taken before the receiver is registered, so the 10-second window in
            // onReceive already covers broadcasts delivered at registration.
            lastEventTime = SystemClock.elapsedRealtime();
            registerConnectivityReceiver();
            lock.readLock().lock();
            try {
                if (handler != null) {
                    handler.removeMessages(MSG_LOAD);
                    // Load and download run after 10 seconds and purge after 15, so the purge
                    // comes after the initial load.
                    handler.sendEmptyMessageDelayed(MSG_LOAD, 10 * 1000);
                    handler.removeMessages(MSG_DOWNLOAD);
                    handler.sendEmptyMessageDelayed(MSG_DOWNLOAD, 10 * 1000);
                    handler.removeMessages(MSG_PURGE);
                    handler.sendEmptyMessageDelayed(MSG_PURGE, 15 * 1000);
                }
            } finally {
                lock.readLock().unlock();
            }
        }
    }

    public class SchedulerHandler extends Handler {
        public SchedulerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // touches LogWriter so its static state is initialized
            SimpleDateFormat dateFormat = LogWriter.dateFormat;
            switch (what) {
                case MSG_QUIT:
                    try {
                        // The receiver is removed before the looper quits because its broadcasts
                        // are delivered to this handler.
                        unregisterConnectivityReceiver();
                        getLooper().quit();
                    } catch (Throwable ignored) {
                    }
                    break;
                case MSG_LOAD:
                    try {
                        if (isEnabled()) {
                            CacheManager.getInstance().load(context);
                        }
                    } catch (Throwable ignored) {
                    }
                    break;
                case MSG_DOWNLOAD:
                    try {
                        tryDownload(WifiScanScheduler.this);
                    } catch (Throwable ignored) {
                    }
                    break;
                case MSG_UPLOAD:
                    // Upload repeats the normal download checks and always sends request mode 1,
                    // never the first-download mode 0.
                    try {
                        int type = t.b(context);
                        if (!uploader.busy && isEnabled() && canRequest(type)) {
                            uploader.requestUpdate((byte) 1, type);
                        }
                    } catch (Throwable ignored) {
                    }
                    break;
                case MSG_PURGE:
                    try {
                        // Tables are wiped only when the policy asks for clearing and its config
                        // time differs from the stored one, so each new config time clears them
                        // once.
                        if (policy.clearAll()) {
                            long configTime = policy.getConfigTime();
                            boolean changed = false;
                            try {
                                OfflinePrefs.init(context);
                                if (OfflinePrefs.configTime == -1) {
                                    OfflinePrefs.configTime = OfflinePrefs.prefs.getLong("config_time", 0L);
                                }
                                boolean differs = OfflinePrefs.configTime != configTime;
                                if (differs) {
                                    // The new time is saved before rows are deleted; if anything
                                    // here throws, changed stays false and nothing is deleted.
                                    OfflinePrefs.configTime = configTime;
                                    SharedPreferences.Editor editor = OfflinePrefs.prefs.edit();
                                    editor.putLong("config_time", OfflinePrefs.configTime);
                                    editor.apply();
                                }
                                changed = differs;
                            } catch (Throwable ignored) {
                            }
                            if (changed) {
                                CellDatabase database = CellDatabase.getInstance(context);
                                try {
                                    SQLiteDatabase db = database.dbHelper.getWritableDatabase();
                                    SQLiteDatabase secondaryDb = database.secondaryDbHelper.getWritableDatabase();
                                    // Both databases lose every row in their CL and AP tables; a
                                    // failure partway leaves the remaining tables as they were.
                                    db.delete("CL", null, null);
                                    db.delete("AP", null, null);
                                    secondaryDb.delete("CL", null, null);
                                    secondaryDb.delete("AP", null, null);
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                        // Cleanup and refresh run on every purge, whether or not tables were
                        // cleared.
                        CellDatabase.getInstance(context).cleanup();
                        CellDatabase.getInstance(context).refreshAll();
                    } catch (Throwable ignored) {
                    }
                    break;
            }
        }

    }

    private void registerConnectivityReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Passing the handler makes broadcasts arrive on the scheduler thread; registration
            // failures are swallowed.
            context.registerReceiver(connectivityReceiver, filter, null, handler);
        } catch (Exception ignored) {
        }
    }

    private void unregisterConnectivityReceiver() {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, and
            // that is swallowed here.
            context.unregisterReceiver(connectivityReceiver);
        } catch (Exception ignored) {
        }
    }
}
