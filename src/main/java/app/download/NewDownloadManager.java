/*
 * Runs episode downloads on a shared ExoPlayer DownloadManager. Each state change made here on a
 * DownloadEntity is saved through DownloadDao and posted as a DownloadListEvent on EventBus.
 * startDownloadTask prepares the media with DownloadHelper and DownloadPreparer, and ParseListener
 * reports the result. pauseDownload and resetDownload set a stop reason on the shared manager, and
 * a pause then starts the first stored entity with status 0. As a DownloadManager.Listener, the
 * class rechecks after every change whether a download is active, and starts or stops a one-second
 * main-thread poll. One instance is shared through Companion.getInstance.
 */
package app.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.util.Util;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;

import app.data.dao.DownloadDao;
import video.cache.storage.StorageCacheManager;
import video.cache.storage.StorageHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class NewDownloadManager implements DownloadManager.Listener {

    /**
     * Subscription of the one-second poll; null while no poll runs.
     */
    public Disposable pollDisposable;

    public static NewDownloadManager instance;
    public static final Companion companion = new Companion();

    public static final class Companion {


         /**
          * Lazy singleton. The fast path reads the static field without locking. The slow path
          * locks on the Companion object and checks again, so two threads that race here create
          * only one instance.
          */
         public final NewDownloadManager getInstance() {
            NewDownloadManager temp = NewDownloadManager.instance;
            if (temp == null) {
                synchronized (this) {
                    NewDownloadManager inst3 = NewDownloadManager.instance;
                    temp=NewDownloadManager.instance;
                    if (inst3 == null || temp == null) {

                        temp = new NewDownloadManager();
                        NewDownloadManager.instance = temp;
                    }
                }
            }
            return temp;
        }

    }



    /**
     * Read once during class initialisation and shared by all instances; the constructor registers
     * each instance as its listener.
     */
    public static DownloadManager sharedDownloadManager =
            StorageCacheManager.INSTANCE.getDownloadManager();
    /**
     * Keyed by download URL, the same string passed as the content id to setStopReason and
     * getDownload.
     */
    public LinkedHashMap<String, DownloadEntity> downloadsByUrl;
    public final DownloadDao downloadDao;

    /**
     * Monitoring is rechecked for every change, before the empty-id check, so a change to any
     * download can start or stop polling.
     */
    @Override
    public void onDownloadChanged(
            DownloadManager downloadManager, Download download, Exception finalException) {
        updateMonitoring();
        if(TextUtils.isEmpty(download.request.id)){
            return;
        }
        // Hands the Download to DownloadStateSdUpdater on the main thread, since the listener can
        // be called off it.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadStateSdUpdater(download,this))
                .isDisposed();
        Log.d("NewDownloadManagerSD",
                "onDownloadChanged,download="+download.state+",download.name="
                        + download.request.data);

    }

    /**
     * State 2 is Download.STATE_DOWNLOADING, so polling runs only while at least one download is
     * actively transferring.
     */
    public final void updateMonitoring() {
        Iterable currentDownloads = sharedDownloadManager.getCurrentDownloads();
        Collection downloading =  new ArrayList();
        for (Object element  : currentDownloads ) {
            Download it = (Download) element;
            if (it.state == 2) {
                downloading.add(element);
            }
        }
        if (!((List) downloading).isEmpty()) {
            setMonitoring(true);
        } else {
            setMonitoring(false);
        }
    }

    public boolean monitoring ;

    /**
     * Acts only on a change of value. true to false disposes the poll, false to true starts it,
     * and repeated calls with the same value do nothing.
     */
    public final void setMonitoring(boolean monitoring2) {

        if (monitoring) {


            if (!monitoring2) {
                monitoring = false;
                if (pollDisposable != null) {
                    Disposable disposable = pollDisposable;
                    disposable.dispose();
                    pollDisposable = null;
                }
            }
        }else if (monitoring2) {
            monitoring = true;
            startPolling();
        }
    }

    public NewDownloadManager(){
        sharedDownloadManager.addListener(this);
        downloadsByUrl=new LinkedHashMap();
        downloadDao =RoomDatabaseUtils.Companion.getInstance().daoD();
        // Starts as true without starting a poll, so setMonitoring(true) is a no-op until
        // monitoring has been set false once.
        monitoring = true;
    }


    public boolean started ;


    /**
     * The entity is saved and announced with state 2 before any media is prepared, so observers
     * see it at once. ParseListener later marks it with state 5 if preparing fails.
     */
    public final void startDownloadTask(final String tag, DownloadEntity downloadEntity) {

        Log.d("NewDownloadManagerSD","startDownloadTask 要下载的"+downloadEntity.getEpisodeName());
        downloadEntity.setState(2);
        downloadDao.insert(downloadEntity);
        EventBus.getDefault().post(new DownloadListEvent(
                CollectionsKt.arrayListOf(
                        downloadEntity)));

        StorageCacheManager storageCacheManager = StorageCacheManager.INSTANCE;
        // Must run before storageHelper is read and before a DownloadHelper is built from the data
        // source factory.
        storageCacheManager.initDownloadManager();
        StorageHelper storageHelper = StorageCacheManager.storageHelper;

        int downloadHeight = downloadEntity.getDownloadHeight();
        String episodeName = downloadEntity.getEpisodeName();
        String downloadUrl = downloadEntity.getDownloadUrl();
        ParseListener parseListener = new ParseListener(tag,downloadEntity,this);
        Context context = storageHelper.context;
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(downloadUrl));
        // Extension renderers are turned off, so only the built-in renderers are used to build the
        // track list for the download.
        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(storageCacheManager.getContext())
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
        DownloadHelper downloadHelper = DownloadHelper.forMediaItem(context, mediaItem,
                renderersFactory, storageCacheManager.getDataSourceFactory());
        // The object isn't kept; DownloadPreparer reports back only through parseListener. tag
        // only reaches the log lines.
        new DownloadPreparer(downloadHeight, context, downloadHelper, episodeName, parseListener, true);

    }

    /**
     * Receives the outcome of preparing one entity. The tag given by the caller is added to each
     * log line.
     */
    public static final class ParseListener implements DownloadObserver {

        public final String tag;
        public final DownloadEntity downloadEntity;
        public final NewDownloadManager newDownloadManager;


        public ParseListener(String tag, DownloadEntity downloadEntity,NewDownloadManager newDownloadManager) {
            this.tag=tag;
            this.downloadEntity=downloadEntity;
            this.newDownloadManager=newDownloadManager;
        }

        @Override
        public void onStart() {
            Log.d("NewDownloadManagerSD",tag+" startDownloadTask 解析成功 "+downloadEntity.getEpisodeName());

        }

        @Override
        public void onStop() {
            Log.d("NewDownloadManagerSD",tag+" startDownloadTask 解析失败 "+downloadEntity.getEpisodeName());
            // A failed entity leaves downloadsByUrl and is saved and announced with state 5.
            newDownloadManager.downloadsByUrl.remove(downloadEntity.getDownloadUrl());
            downloadEntity.setState(5);
            newDownloadManager.downloadDao.insert(downloadEntity);
            EventBus.getDefault().post(new DownloadListEvent(
                    CollectionsKt.arrayListOf(
                            downloadEntity)));
        }

    }



    /**
     * Any earlier subscription is disposed first, so at most one timer ticks at a time. The
     * interval fires at once and then each second, and every tick runs DownloadTimerTickSdConsumer
     * on the main thread.
     */
    public final void startPolling() {
        if (!monitoring) {
            return;
        }

        if (pollDisposable != null) {
            Disposable disposable = pollDisposable;
            disposable.dispose();
            pollDisposable = null;
        }
        Disposable newDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadTimerTickSdConsumer(this));
        pollDisposable = newDisposable;

    }

    /**
     * Marks the entity with state 1, stops its ExoPlayer download by setting a stop reason on its
     * URL, and then starts the first stored entity with status 0.
     */
    public final void pauseDownload(DownloadEntity downloadEntity) {
        downloadEntity.setState(1);
        downloadDao.insert(downloadEntity);
        EventBus.getDefault().post(new DownloadListEvent(
                CollectionsKt.arrayListOf(
                        downloadEntity)));

        Log.d("NewDownloadManagerSD","--playOrPause 执行暂停"+downloadEntity.getEpisodeName());
        // Runs even for an empty URL; only the lookup and the hand-off below check for one.
        sharedDownloadManager.setStopReason(downloadEntity.getDownloadUrl(), 100);
        if(!TextUtils.isEmpty(downloadEntity.getDownloadUrl())){
            Download download;
            try {
                download=((DefaultDownloadIndex) sharedDownloadManager.getDownloadIndex()).getDownload(
                        downloadEntity.getDownloadUrl());
            } catch (IOException e) {
                // The IOException from reading the index is rethrown unchecked, so callers get no
                // checked exception to declare.
                throw sneakyThrow(e);
            }
            if(download!=null){
                Log.d("NewDownloadManagerSD","--playOrPause 执行暂停后"+Util.fromUtf8Bytes(
                        download.request.data)+"state= "+download.state);
            }else{
                Log.d("NewDownloadManagerSD","--playOrPause 执行暂停后 download为null");

            }
            downloadsByUrl.remove(downloadEntity.getDownloadUrl());
            // Entities set to 0 by resetDownload land here. Pausing one download promotes the
            // first of them, which is added to downloadsByUrl before it is started.
            List<DownloadEntity> downloadEntityList =
                    downloadDao.getByStatuses(
                            0 );
            if(downloadEntityList==null|| downloadEntityList.isEmpty()){
                Log.d("NewDownloadManagerSD","--playOrPause 执行暂停后 查找下一个任务 没有任务了");

            }else{
                DownloadEntity nextEntity=downloadEntityList.get(0);
                Log.d("NewDownloadManagerSD","--playOrPause 执行暂停后 执行下一个任务name="+nextEntity.getEpisodeName());
                downloadsByUrl.put(nextEntity.getDownloadUrl(),nextEntity);
                startDownloadTask("stopDownloadTask",nextEntity);
            }
        }

    }

    /**
     * Only stores status 0 and stops the ExoPlayer download. Nothing restarts here; the next
     * pauseDownload can pick the entity up from the status-0 query.
     */
    public final void resetDownload(DownloadEntity downloadEntityT) {
        Log.d("NewDownloadManagerSD"," downloadEntityT = "+downloadEntityT.getEpisodeName());

        downloadEntityT.setState(0);
        downloadDao.insert(downloadEntityT);
        EventBus.getDefault().post(new DownloadListEvent(
                CollectionsKt.arrayListOf(
                        downloadEntityT)));

        sharedDownloadManager.setStopReason(downloadEntityT.getDownloadUrl(), 100);

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged. The
        // declared return type lets callers write "throw sneakyThrow(e)" so the compiler treats
        // the branch as ending.
        throw (T) thrown;
    }


}
