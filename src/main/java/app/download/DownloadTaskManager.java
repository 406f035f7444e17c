/*
 * Keeps each DownloadEntity's state in the Room DAO in step with the shared download manager, and
 * posts a DownloadListEvent after each state write. startDownloadTask marks an entity 2, stores
 * and posts it, then builds a DownloadHelper for its URL and hands it to M3u8DownloadStarter; that
 * starter's observer marks the entity 5 on failure. stopDownloadTask and waitDownloadTask write
 * states 1 and 0 and call the manager's g with the URL. After stopping, the first entity in state
 * 0 is started. The s.d override c recomputes whether any download is in state 2, and so switches
 * a one-second main-thread timer on or off.
 */
package app.download;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.video.base.BaseApplication;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;

import i.g.b.b.c1;
import i.g.b.b.d3.s;
import i.g.b.b.q1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.data.dao.DownloadDao;
import video.cache.download.DownloadCacheManager;

public final class DownloadTaskManager implements s.d {

    public static final Instance Companion = new Instance();

    /**
     * One manager, taken from DownloadCacheManager when the class loads, is shared by every
     * instance and is read by updateRunningState.
     */
    public static s downloadManager = DownloadCacheManager.instance.getDownloadManager();

    public final DownloadDao downloadDao;
    /**
     * Subscription to the tick started by startTimer, or null when no tick runs; startTimer and
     * setRunning dispose it before replacing or clearing it.
     */
    public j.a.y.b timer;
    public boolean isTimerActive;
    public boolean isRunning;
    /**
     * Entities keyed by download URL, in insertion order; stopDownloadTask adds the next task
     * here, and both stopDownloadTask and the failure observer remove entries by the same URL.
     */
    public LinkedHashMap<String, DownloadEntity> downloadingMap = new LinkedHashMap<>();

    public static DownloadTaskManager instance;

    /**
     * Registers this instance with the shared manager and takes the DAO from the Room database
     * singleton. isRunning starts true while no timer exists, so a later setRunning(true) leaves
     * the timer unstarted until running has first turned false.
     */
    public DownloadTaskManager() {
        downloadManager.a(this);
        DownloadDao downloadDao = RoomDatabaseUtils.Companion.getInstance().daoD();
        this.downloadDao = downloadDao;
        this.isRunning = true;
    }

    @Override
    public void c(final s downloadManager, final i.g.b.b.d3.p_2 download, Exception e) {
        updateRunningState();
        // Downloads whose a.a_4 is empty stop here, after the running state has already been
        // updated; only the rest are handed on and logged.
        if (TextUtils.isEmpty(download.a.a_4)){
            return;
        }
        // The change is handed to DownloadChangedConsumer through a one-item stream observed on
        // the scheduler from AndroidSchedulers.mainThread().
        j.a.l_2.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new DownloadChangedConsumer(download, this)).isDisposed();
        Log.d("NewDownloadManager", "onDownloadChanged,download=" + download.b + ",download.name=" + download.a.g);
    }

    /**
     * Running means at least one entry in the manager's list o has b equal to 2. For example,
     * entries with b values 0, 2 and 3 give running, while 0 and 3 alone give not running.
     */
    public final void updateRunningState() {
        Iterable<i.g.b.b.d3.p_2> currentDownloads = downloadManager.o;
        Collection collection = new ArrayList();
        // Collect the downloads in state 2
        for (Object obj : currentDownloads) {
            if (((i.g.b.b.d3.p_2) obj).b == 2) {
                collection.add(obj);
            }
        }
        if (collection.isEmpty()) {
            setRunning(false);
        } else {
            setRunning(true);
        }
    }

    /**
     * Acts only on a change: true to false disposes and clears the timer, and false to true starts
     * it; passing the current value does nothing.
     */
    public final void setRunning(boolean running) {
        if (this.isRunning) {
            if (!running) {
                this.isRunning = false;
                j.a.y.b disposable = this.timer;
                if (disposable != null) {
                    disposable.dispose();
                }
                this.timer = null;
            }
        } else if (running) {
            this.isRunning = true;
            startTimer();
        }
    }

    /**
     * The entity is saved and posted with state 2 before any helper exists, so it shows as started
     * even if preparation later fails and the observer rewrites it as 5. source only labels the
     * log lines.
     */
    public final void startDownloadTask(String source, DownloadEntity entity) {
        final DownloadEntity downloadEntity = entity;
        downloadEntity.setState(2);
        this.downloadDao.insert(downloadEntity);
        try {
            // A failure to post is printed and ignored, so the download setup still goes ahead.
            o.a.a.c.b().j(new DownloadListEvent(CollectionsKt.mutableListOf(new DownloadEntity[]{downloadEntity})));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String taskSource = source;
        DownloadCacheManager downloadCacheManager = DownloadCacheManager.instance;
        downloadCacheManager.initDownloadManager();
        // Fails at once if initDownloadManager left DownloadCacheManager.helper null; the value
        // itself is not used further here.
        Intrinsics.checkNotNull(DownloadCacheManager.helper);
        final int downloadHeight = downloadEntity.getDownloadHeight();
        final String episodeName = downloadEntity.getEpisodeName();
        String downloadUrl = downloadEntity.getDownloadUrl();
        final DownloadObserver downloadObserver = new DownloadObserver() {
            @Override
            public void onStart() {
                Log.d("NewDownloadManager", taskSource + " startDownloadTask 解析成功 " + downloadEntity.getEpisodeName());
            }

            @Override
            public void onStop() {
                Log.d("NewDownloadManager", taskSource + " startDownloadTask 解析失败 " + downloadEntity.getEpisodeName());
                // downloadingMap is keyed by download URL, the same key stopDownloadTask uses
                // when it adds an entry.
                DownloadTaskManager.this.downloadingMap.remove(downloadEntity.getDownloadUrl());
                // On failure the start is reversed: the entity is stored and posted again, now
                // with state 5.
                downloadEntity.setState(5);
                DownloadTaskManager.this.downloadDao.insert(downloadEntity);
                try {
                    o.a.a.c.b().j(new DownloadListEvent(CollectionsKt.mutableListOf(new DownloadEntity[]{downloadEntity})));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        BaseApplication application = BaseApplication.getInstance();
        Uri uri = Uri.parse(downloadUrl);
        BaseApplication application2 = BaseApplication.getInstance();
        q1 mediaItem = q1.b(uri);
        Context context = downloadCacheManager.getContext();
        c1 renderersFactory = new c1(context);
        renderersFactory.c = 0;
        DownloadHelper helper = DownloadHelper.a(application2, mediaItem, renderersFactory, downloadCacheManager.getHttpDataSourceFactory());
        // The starter is not kept here; its constructor stores it in the helper as i_3, and later
        // outcomes come back only through downloadObserver. Passing useSd false makes it use
        // MDownloadService.
        new M3u8DownloadStarter(downloadHeight, application, helper, episodeName, downloadObserver, false);
    }

    /**
     * Does nothing unless isRunning is true; otherwise any earlier tick subscription is disposed
     * before a new one fires at once and then every second on the main thread, so a restart does
     * not leave the old timer running.
     */
    public final void startTimer() {
        if (this.isRunning) {
            j.a.y.b disposable = this.timer;
            if (disposable != null) {
                disposable.dispose();
            }
            this.timer = null;
            j.a.l_2<Long> ticks = j.a.l_2.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
            this.timer = ticks.subscribe(new TimerTickConsumer(this), TimerErrorConsumer.INSTANCE);
            return;
        }
    }

    /**
     * Pausing: state 1 is saved and posted first, then the manager's g is called with the URL and
     * 100, the same call waitDownloadTask makes.
     */
    public final void stopDownloadTask(DownloadEntity downloadEntity) {
        downloadEntity.setState(1);
        this.downloadDao.insert(downloadEntity);
        o.a.a.c.b().j(new DownloadListEvent(CollectionsKt.mutableListOf(new DownloadEntity[]{downloadEntity})));
        Log.d("NewDownloadManager", "--playOrPause 执行暂停" + downloadEntity.getEpisodeName());
        downloadManager.g(downloadEntity.getDownloadUrl(), 100);
        downloadingMap.remove(downloadEntity.getDownloadUrl());
        // Start the next waiting task, if any
        List<DownloadEntity> list = downloadDao.getByStatuses(0);
        // Only the first entity the DAO returns for state 0 is started. It goes into
        // downloadingMap before startDownloadTask, so the failure observer can remove it by URL.
        if (list != null && !list.isEmpty()) {
            DownloadEntity nextEntity = list.get(0);
            Log.d("NewDownloadManager", "--playOrPause 执行暂停后 执行下一个任务name=" + nextEntity.getEpisodeName());
            downloadingMap.put(nextEntity.getDownloadUrl(), nextEntity);
            startDownloadTask("stopDownloadTask", nextEntity);
            return;
        }
        Log.d("NewDownloadManager", "--playOrPause 执行暂停后 查找下一个任务 没有任务了");
    }

    /**
     * Queues an entity: state 0 makes it a candidate for the next stopDownloadTask to start, but
     * this method starts nothing itself.
     */
    public final void waitDownloadTask(DownloadEntity downloadEntity) {
        Log.d("NewDownloadManager", " downloadEntityT = " + downloadEntity.getEpisodeName());
        downloadEntity.setState(0);
        this.downloadDao.insert(downloadEntity);
        o.a.a.c.b().j(new DownloadListEvent(CollectionsKt.mutableListOf(new DownloadEntity[]{downloadEntity})));
        downloadManager.g(downloadEntity.getDownloadUrl(), 100);
    }

    public static final class Instance {

        private Instance() {
        }

        /**
         * Double-checked creation: the unlocked read skips the lock once instance is set, and the
         * second read inside the lock stops two threads that both saw null from each building a
         * manager.
         */
        public final DownloadTaskManager getInstance() {
            DownloadTaskManager downloadTaskManager = instance;
            if (downloadTaskManager == null) {
                synchronized (this) {
                    downloadTaskManager = instance;
                    if (downloadTaskManager == null) {
                        downloadTaskManager = new DownloadTaskManager();
                        instance = downloadTaskManager;
                    }
                }
            }
            return downloadTaskManager;
        }
    }
}
