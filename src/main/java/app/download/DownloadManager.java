/*
 * Coordinates video downloads. Each action sets a numeric state on a DownloadEntity, saves it with
 * the DAO, posts it on the EventBus as a DownloadEntityList, and then calls into the static
 * exoDownloadManager. startDownloadTask builds an ExoPlayer DownloadHelper and an M3u8DownloadTask
 * that reports back through ParseCallback. pauseDownload frees its entry and starts the first
 * state-0 row. g re-checks the one-second timer against the manager's list before handing the
 * change to DownloadChangeConsumer. The shared instance comes from Companion.getInstance.
 */
package app.download;

import kotlin.collections.CollectionsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.db.DownloadDao;
import cache.CacheManager;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.b_2;
import com.google.android.exoplayer2.s_2;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.video.base.BaseApplication;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;
import timer.DownloadTimerConsumer;
import zb.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DownloadManager implements b_2.d_2 {
  public boolean active;
  public final DownloadDao dao;
  /**
   * Entries in progress, keyed by download URL and kept in insertion order. pauseDownload adds the
   * next task before starting it, and ParseCallback removes a URL whose parse fails;
   * startDownloadTask never adds one itself.
   */
  public LinkedHashMap<String, DownloadEntity> downloadsByUrl = new LinkedHashMap<String, DownloadEntity>();

  /**
   * Starts true while timer is still null, so a first setTimerEnabled(true) starts nothing until a
   * false call has cleared the flag.
   */
  public boolean timerRunning;

  public bc.b_2 timer;

  public static DownloadManager instance;

  public static final DownloadManager.Companion Companion = new DownloadManager.Companion(null);
  /** The same companion under the name the Kotlin screens read. */
  public static final DownloadManager.Companion companion = Companion;
  public static b_2 exoDownloadManager = CacheManager.INSTANCE.getDownloadManager();

  public DownloadManager() {
    exoDownloadManager.a(this);
    this.dao = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao();
    this.timerRunning = true;
  }

  @Override
  public void g(b_2 downloadManager, y4.b_2 download, Exception finalException) {
    refreshTimerForDownloads();
    // TextUtils.isEmpty treats null like an empty string. Such a change has already refreshed the
    // timer above, but it is neither dispatched nor logged.
    if (TextUtils.isEmpty(download.a.b)) {
      return;
    }
    // DownloadChangeConsumer gets the change through a one-item stream observed on AndroidSchedulers.mainThread(); the
    // returned disposable is not kept.
    l_2.just(Integer.valueOf(1)).observeOn(AndroidSchedulers.mainThread()).subscribe(new DownloadChangeConsumer(download, this)).isDisposed();
    Log.d("NewDownloadManager", "onDownloadChanged,download=" + download.b + ",download.name=" + download.a.h);
  }

  /**
   * Counts the downloads in the manager's n whose b is 2. For example, b values {2, 1, 2} give two
   * matches and setTimerEnabled(true), while {1, 0} or an empty list gives false.
   */
  public final void refreshTimerForDownloads() {
    Iterable currentDownloads = (Iterable) exoDownloadManager.n;
    Collection downloading = new ArrayList();
    Iterator iterator = currentDownloads.iterator();
    Object element;
    y4.b_2 it;
    while (iterator.hasNext()) {
      element = iterator.next();
      it = (y4.b_2) element;
      if (it.b == 2) {
        downloading.add(element);
      }
    }

    if (downloading.isEmpty()) {
      this.setTimerEnabled(false);
    } else {
      this.setTimerEnabled(true);
    }

  }

  /**
   * Acts only on a change. Running plus false disposes and clears the timer. Stopped plus true
   * sets the flag first, because startTimer returns early unless the flag is true.
   */
  public final void setTimerEnabled(boolean isDownloading) {
    if (this.timerRunning) {
      if (!isDownloading) {
        this.timerRunning = false;
        bc.b_2 current = this.timer;
        if (current != null) {
          current.dispose();
        }

        this.timer = null;
      }
    } else if (isDownloading) {
      this.timerRunning = true;
      this.startTimer();
    }

  }

  public static final class ParseCallback implements ParseResultListener {
    public final String reason;
    public final DownloadEntity entity;
    public final DownloadManager downloadManager;

    public ParseCallback(String reason, DownloadEntity entity, DownloadManager downloadManager) {
      this.reason = reason;
      this.entity = entity;
      this.downloadManager = downloadManager;
    }

    @Override
    public void onParseSuccess() {
      Log.d("NewDownloadManager", "" + this.reason + " startDownloadTask 解析成功 " + this.entity.getEpisodeName());
    }

    /**
     * Rolls back the start: it drops the URL from downloadsByUrl, saves state 5 and posts the
     * entity. The post is caught, so an EventBus failure is only printed, after the row is saved.
     */
    @Override
    public void onParseFailed() {
      Log.d("NewDownloadManager", "" + this.reason + " startDownloadTask 解析失败 " + this.entity.getEpisodeName());
      this.downloadManager.downloadsByUrl.remove(this.entity.getDownloadUrl());
      this.entity.setState(5);
      this.downloadManager.dao.insert(this.entity);

      try {
        org.greenrobot.eventbus.a_2.b().i(new DownloadEntityList(CollectionsKt.mutableListOf(new DownloadEntity[]{this.entity})));
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  /**
   * Saves and posts state 2 before any helper work. If a later step throws, for example the
   * requireNonNull on CacheManager.contextHolder, the row already holds state 2.
   */
  public final void startDownloadTask(String reason, DownloadEntity entity) {
    entity.setState(2);
    this.dao.insert(entity);
    try {
      org.greenrobot.eventbus.a_2.b().i(new DownloadEntityList(CollectionsKt.mutableListOf(new DownloadEntity[]{entity})));
    } catch (Exception e) {
      e.printStackTrace();
    }
    CacheManager cacheManager = CacheManager.INSTANCE;
    cacheManager.initDownloadManager();
    Objects.requireNonNull(CacheManager.contextHolder);
    int height = entity.getDownloadHeight();
    String name = entity.getEpisodeName();
    String url = entity.getDownloadUrl();
    ParseCallback parseCallBack = new ParseCallback(reason, entity, this);
    BaseApplication application = BaseApplication.getInstance();
    Uri uri = Uri.parse(url);
    BaseApplication helperContext = BaseApplication.getInstance();
    s_2 mediaItem = s_2.b(uri);
    Context context = cacheManager.getContext();
    z3.c_2 renderersFactory = new z3.c_2(context);
    renderersFactory.c = 0;
    DownloadHelper downloadHelper = DownloadHelper.forMediaItem(helperContext, mediaItem.item, renderersFactory, cacheManager.getHttpDataSourceFactory());
    // The task is not stored, and this manager reaches it only inside parseCallBack. The SD
    // variant passes true as the last argument.
    new M3u8DownloadTask(height, application, downloadHelper, name, parseCallBack, false);
  }

  /**
   * Disposes any earlier subscription before subscribing again, so only one interval (delay 0,
   * period one second) feeds DownloadTimerConsumer on the main thread; errors go to
   * NoOpErrorConsumer.
   */
  public final void startTimer() {
    if (this.timerRunning) {
      bc.b_2 current = this.timer;
      if (current != null) {
        current.dispose();
      }

      this.timer = null;
      this.timer = l_2.interval(0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new DownloadTimerConsumer(this), NoOpErrorConsumer.INSTANCE);
    }

  }

  /**
   * Saves state 1 and calls the manager's g with the URL and 100. The first row from
   * getByStates(0) is then put in downloadsByUrl and started with reason stopDownloadTask, and a
   * null or empty result only logs. This post has no try/catch.
   */
  public final void pauseDownload(DownloadEntity entity) {
    entity.setState(1);
    this.dao.insert(entity);
    org.greenrobot.eventbus.a_2.b().i(new DownloadEntityList(CollectionsKt.mutableListOf(new DownloadEntity[]{entity})));
    Log.d("NewDownloadManager", "--playOrPause 执行暂停" + entity.getEpisodeName());
    exoDownloadManager.g(entity.getDownloadUrl(), 100);
    this.downloadsByUrl.remove(entity.getDownloadUrl());
    List<DownloadEntity> download = this.dao.getByStates(0);
    if (download == null || download.isEmpty()) {
      Log.d("NewDownloadManager", "--playOrPause 执行暂停后 查找下一个任务 没有任务了");
    } else {
      DownloadEntity downloadEntity = download.get(0);
      Log.d("NewDownloadManager", "--playOrPause 执行暂停后 执行下一个任务name=" + downloadEntity.getEpisodeName());
      this.downloadsByUrl.put(downloadEntity.getDownloadUrl(), downloadEntity);
      startDownloadTask("stopDownloadTask", downloadEntity);
    }
  }

  /**
   * Same save, post and g(url, 100) as pauseDownload, but with state 0, which is the state
   * pauseDownload picks up next. The URL stays in downloadsByUrl and nothing else starts.
   */
  public final void requeueDownload(DownloadEntity downloadEntity) {
    // 打印日志，并将下载实体状态设为 0
    Log.d("NewDownloadManager", " downloadEntityT = " + downloadEntity.getEpisodeName());
    downloadEntity.setState(0);
    // 将下载实体插入到数据库中
    this.dao.insert(downloadEntity);
    // 发送EventBus消息
    org.greenrobot.eventbus.a_2.b().i(new DownloadEntityList(CollectionsKt.mutableListOf(new DownloadEntity[]{downloadEntity})));
    exoDownloadManager.g(downloadEntity.getDownloadUrl(), 100);
  }

  /**
   * The b_2.d_2 callbacks from here on forward to y4.j_2 statics with shuffled letters: c goes to
   * j_2.f, d to j_2.e, e to j_2.c and f to j_2.d.
   */
  @Override
  public void a(b_2 downloadManager, y4.b_2 download) {
    y4.j_2.a(this, downloadManager, download);
  }

  @Override
  public void b(b_2 downloadManager, boolean flag) {
    y4.j_2.b(this, downloadManager, flag);
  }

  @Override
  public void c(b_2 downloadManager, boolean flag) {
    y4.j_2.f(this, downloadManager, flag);
  }

  @Override
  public void d(b_2 downloadManager, Requirements requirements, int notMetRequirements) {
    y4.j_2.e(this, downloadManager, requirements, notMetRequirements);
  }

  @Override
  public void e(b_2 downloadManager) {
    y4.j_2.c(this, downloadManager);
  }

  @Override
  public void f(b_2 downloadManager) {
    y4.j_2.d(this, downloadManager);
  }

  public static final class Companion {
    public Companion(jd.f_2 marker) {
    }

    /**
     * Double-checked creation: an unlocked read returns an existing instance, and the re-read
     * under the Companion's lock lets only one waiting caller construct it.
     */
    public final DownloadManager getInstance() {
      DownloadManager result = DownloadManager.instance;
      if (result == null) {
        synchronized (this) {
          result = DownloadManager.instance;
          if (result == null) {
            result = new DownloadManager();
            DownloadManager.instance = result;
          }
        }
      }

      return result;
    }
  }
}
