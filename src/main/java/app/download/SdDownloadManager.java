/*
 * Runs the DownloadManager flow of states, DAO saves and EventBus posts over a new b_2 built from
 * StorageCacheManager's download manager. startDownloadTask takes both contexts from an
 * AppContextHolder and passes true to M3u8DownloadTask. pauseDownload releases the entry and
 * starts the next state-0 row only for a non-empty URL, and it rethrows any failure unchanged
 * through sneakyThrow. The timer subscription has no error consumer, and none of the EventBus
 * posts are caught.
 */
package app.download;

import kotlin.collections.CollectionsKt;
import com.google.android.exoplayer2.util.Util;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.db.DownloadDao;
import app.media.cache.AppContextHolder;
import video.cache.storage.StorageCacheManager;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.b_2;
import com.google.android.exoplayer2.s_2;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;
import zb.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Same flow as DownloadManager, but bound to StorageCacheManager's download manager (the SD one
 * MDownloadServiceSD serves) and context, and logging under NewDownloadManagerSD.
 */
public final class SdDownloadManager implements b_2.d_2 {

  /**
   * Entries keyed by download URL in insertion order, created in the constructor. pauseDownload
   * adds the next task, and ParseCallback removes a URL whose parse fails.
   */
  public LinkedHashMap<String, DownloadEntity> downloadsByUrl;

  public static SdDownloadManager instance;
  public static final SdDownloadManager.Companion Companion = new SdDownloadManager.Companion(null);
  /** The same companion under the name the Kotlin screens read. */
  public static final SdDownloadManager.Companion companion = Companion;
  /**
   * Built once at class initialisation, before any instance exists, so every instance registers
   * with and commands this same wrapper.
   */
  public static b_2 exoDownloadManager = new b_2(StorageCacheManager.instance.getDownloadManager());

  public boolean active;

  /**
   * Starts true while timer is null, so a first setTimerEnabled(true) starts nothing until a false
   * call has cleared the flag.
   */
  public boolean timerRunning;

  public final DownloadDao dao;

  public bc.b_2 timer;

  public SdDownloadManager() {
    exoDownloadManager.a(this);
    this.downloadsByUrl = new LinkedHashMap<String, DownloadEntity>();
    this.dao = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao();
    this.timerRunning = true;
  }

  @Override
  public void g(b_2 downloadManager, y4.b_2 download, Exception finalException) {
    // Runs before the empty check, so even ignored changes re-evaluate the timer.
    // TextUtils.isEmpty below also treats a null a.b as empty.
    this.refreshTimerForDownloads();
    if (TextUtils.isEmpty(download.a.b)) {
      return;
    }

    // SdDownloadChangeConsumer gets the change through a one-item stream observed on AndroidSchedulers.mainThread(); the
    // disposable is not kept.
    l_2.just(Integer.valueOf(1)).observeOn(AndroidSchedulers.mainThread()).subscribe(new SdDownloadChangeConsumer(download, this)).isDisposed();

    Log.d("NewDownloadManagerSD", "onDownloadChanged,download=" + download.b + ",download.name=" + download.a.h);
  }

  /**
   * Counts the downloads in the manager's n whose b is 2. For b values {2, 1}, one match turns the
   * timer on, while {1, 0} or no downloads turns it off.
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
      setTimerEnabled(false);
    } else {
      setTimerEnabled(true);
    }

  }

  /**
   * Acts only on transitions, and timer ends up null either way after a stop. The flag is set
   * before startTimer because that method returns early otherwise.
   */
  public final void setTimerEnabled(boolean isDownloading) {
    if (this.timerRunning) {
      if (!isDownloading) {
        this.timerRunning = false;
        bc.b_2 current = this.timer;
        if (current != null) {
          current.dispose();
          this.timer = null;
        }
      }
    } else if (isDownloading) {
      this.timerRunning = true;
      this.startTimer();
    }

  }

  public static final class ParseCallback implements ParseResultListener {
    public final String reason;
    public final DownloadEntity entity;
    public final SdDownloadManager downloadManager;

    public ParseCallback(String reason, DownloadEntity entity, SdDownloadManager downloadManager) {
      this.reason = reason;
      this.entity = entity;
      this.downloadManager = downloadManager;
    }

    @Override
    public void onParseSuccess() {
      Log.d("NewDownloadManagerSD", "" + this.reason + " startDownloadTask 解析成功 " + this.entity.getEpisodeName());
    }

    @Override
    public void onParseFailed() {
      // The post here is not caught, so an EventBus exception reaches the caller of onParseFailed
      // after the row has already been saved as state 5.
      Log.d("NewDownloadManagerSD", "" + this.reason + " startDownloadTask 解析失败 " + this.entity.getEpisodeName());
      this.downloadManager.downloadsByUrl.remove(this.entity.getDownloadUrl());
      this.entity.setState(5);
      this.downloadManager.dao.insert(this.entity);
      org.greenrobot.eventbus.a_2.b().i(new DownloadEntityList(CollectionsKt.mutableListOf(new DownloadEntity[]{this.entity})));

    }
  }

  public static final class Companion {
    public Companion(jd.f_2 marker) {
    }

    /**
     * The re-read under the Companion's lock lets only one of several first callers construct the
     * instance.
     */
    public final SdDownloadManager getInstance() {
      SdDownloadManager result = SdDownloadManager.instance;
      if (result == null) {
        synchronized (this) {
          result = SdDownloadManager.instance;
          if (result == null) {
            result = new SdDownloadManager();
            SdDownloadManager.instance = result;
          }
        }
      }

      return result;
    }
  }

  /**
   * Saves and posts state 2 before any helper work, so a later throw leaves the row in state 2.
   * downloadsByUrl is not changed here.
   */
  public final void startDownloadTask(String reason, DownloadEntity entity) {
      Log.d("NewDownloadManagerSD", "startDownloadTask 要下载的" + entity.getEpisodeName());
      entity.setState(2);
      this.dao.insert(entity);
      org.greenrobot.eventbus.a_2.b().i(new DownloadEntityList(CollectionsKt.mutableListOf(new DownloadEntity[]{entity})));
      StorageCacheManager cacheManager = StorageCacheManager.instance;
      cacheManager.initDownloadManager();
      AppContextHolder contextHolder = new AppContextHolder(cacheManager.getContext());
      // The holder keeps the application context of the storage side's context.
      Objects.requireNonNull(contextHolder);
      int height = entity.getDownloadHeight();
      String name = entity.getEpisodeName();
      String url = entity.getDownloadUrl();
      ParseCallback parseCallback = new ParseCallback(reason, entity, this);
      // Both the task and the helper get contextHolder.appContext, where DownloadManager passes
      // BaseApplication.
      Context taskContext = contextHolder.appContext;
      Uri uri = Uri.parse(url);
      Context helperContext = contextHolder.appContext;
      s_2 mediaItem = s_2.b(uri);
      Context context = cacheManager.getContext();
      z3.c_2 renderersFactory = new z3.c_2(context);
      renderersFactory.c = 0;
      DownloadHelper downloadHelper = DownloadHelper.forMediaItem(helperContext, mediaItem.item, renderersFactory, cacheManager.getHttpDataSourceFactory());
      new M3u8DownloadTask(height, taskContext, downloadHelper, name, parseCallback, true);
  }

  /**
   * Disposes the previous subscription before resubscribing, so one interval (delay 0, period one
   * second) feeds SdTimerConsumer. No error consumer is passed.
   */
  public final void startTimer() {
    if (this.timerRunning) {
      bc.b_2 current = this.timer;
      if (current != null) {
        current.dispose();
        this.timer = null;
      }

      this.timer = l_2.interval(0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SdTimerConsumer(this));
    }

  }

  /**
   * The whole body sits in a try whose catch rethrows the same throwable through sneakyThrow, so
   * failures propagate unchanged and unwrapped.
   */
  public final void pauseDownload(DownloadEntity downloadEntity) {
    try {
      downloadEntity.setState(1);
      this.dao.insert(downloadEntity);
      org.greenrobot.eventbus.a_2.b().i(new DownloadEntityList(CollectionsKt.mutableListOf(new DownloadEntity[]{downloadEntity})));
      Log.d("NewDownloadManagerSD", "--playOrPause 执行暂停" + downloadEntity.getEpisodeName());
      exoDownloadManager.g(downloadEntity.getDownloadUrl(), 100);
      // For an empty or null URL the method stops after g(url, 100): the map is untouched and no
      // next task starts.
      if (!TextUtils.isEmpty(downloadEntity.getDownloadUrl())) {
        // Looks up the stored download through d on the a_2 held in the manager's b, only to log
        // its a.h bytes as UTF-8 and its b.
        y4.b_2 storedDownload = ((com.google.android.exoplayer2.offline.a_2) exoDownloadManager.b).d(downloadEntity.getDownloadUrl());
        if (storedDownload != null) {
          Log.d("NewDownloadManagerSD", "--playOrPause 执行暂停后" + Util.fromUtf8Bytes(storedDownload.a.h) + "state= " + storedDownload.b);
        } else {
          Log.d("NewDownloadManagerSD", "--playOrPause 执行暂停后 download为null");
        }
        this.downloadsByUrl.remove(downloadEntity.getDownloadUrl());
        // The first row returned for state 0 becomes the next task. It is put in downloadsByUrl
        // first because startDownloadTask does not add it.
        List<DownloadEntity> nextTasks = dao.getByStates(0);
        if (nextTasks == null || nextTasks.isEmpty()) {
          Log.d("NewDownloadManagerSD", "--playOrPause 执行暂停后 查找下一个任务 没有任务了");
          return;
        }
        DownloadEntity nextEntity = nextTasks.get(0);
        Log.d("NewDownloadManagerSD", "--playOrPause 执行暂停后 执行下一个任务name=" + nextEntity.getEpisodeName());
        this.downloadsByUrl.put(nextEntity.getDownloadUrl(), nextEntity);
        this.startDownloadTask("stopDownloadTask", nextEntity);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same save, post and g(url, 100) as the pause path, but with state 0, the state pauseDownload
   * looks up next. The URL stays in downloadsByUrl and no other task starts.
   */
  public final void requeueDownload(DownloadEntity downloadEntity) {
    // 打印日志，并将下载实体状态设为 0
    Log.d("NewDownloadManagerSD", " downloadEntityT = " + downloadEntity.getEpisodeName());
    downloadEntity.setState(0);
    // 将下载实体插入到数据库中
    this.dao.insert(downloadEntity);
    // 发送EventBus消息
    org.greenrobot.eventbus.a_2.b().i(new DownloadEntityList(CollectionsKt.mutableListOf(new DownloadEntity[]{downloadEntity})));
    exoDownloadManager.g(downloadEntity.getDownloadUrl(), 100);
  }

  /**
   * The remaining b_2.d_2 callbacks forward to y4.j_2 statics with the letters shuffled: c to f, d
   * to e, e to c, f to d.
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

  // Rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

}
