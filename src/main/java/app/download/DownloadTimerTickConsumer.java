/*
 * Runs on each timer tick for the DownloadTaskManager side and publishes every entity it touched
 * in one DownloadListEvent. First it looks up each state-2 row's URL through downloadManager.c.
 * Rows whose download has b 2 move to state 3, and every found row gets its bytes and percent
 * copied. Next, for state-3 rows, it collects the downloads in DownloadHelper's list o whose b is
 * 2. Any such download whose row is in neither state 2 nor 3 is dropped and passed to g. Matching
 * rows get speed, bytes and percent refreshed.
 */
package app.download;

import io.reactivex.functions.Consumer;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.database.DatabaseIOException;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;

import app.data.dao.DownloadDao;
import app.download.local.DownloadHelper;
import i.g.b.b.d3.c0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only the manager; each accept call reads fresh rows, so no state carries between ticks
 * except what is saved in the database.
 */
public final class DownloadTimerTickConsumer implements Consumer {
    public final DownloadTaskManager manager;

    public DownloadTimerTickConsumer(DownloadTaskManager downloadTaskManager) {
        this.manager = downloadTaskManager;
    }

    @Override
    public final void accept(Object tick) throws DatabaseIOException {
        DownloadTaskManager downloadTaskManager = this.manager;
        Intrinsics.checkNotNullParameter(downloadTaskManager, "this$0");
        // Rows are read again on every tick, so changes saved by other code since the last tick
        // are picked up here.
        List<DownloadEntity> entitiesInState2 = downloadTaskManager.downloadDao.getByStatuses(2);

        // 准备 list
        ArrayList<DownloadEntity> list = new ArrayList<>();

        if (!(entitiesInState2 == null || entitiesInState2.isEmpty())) {
            c0 downloadIndex = DownloadTaskManager.downloadManager.c;
            Intrinsics.checkNotNullExpressionValue(downloadIndex, "mDownloadManager.downloadIndex");
            Iterator<DownloadEntity> it = entitiesInState2.iterator();
            while (it.hasNext()) {
                DownloadEntity entity = it.next();
                String downloadUrl = entity.getDownloadUrl();
                // A state-2 row with an empty URL is skipped and not sent.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    i.g.b.b.d3.p_2 download = ((i.g.b.b.d3.n_2) downloadIndex).d(downloadUrl);
                    // A URL with no record from d is skipped and left out of the event.
                    if (download != null) {
                        int state = download.b;
                        // Bytes and percent are copied for any b, but only b 2 moves the row to
                        // state 3.
                        if (state == 2) {
                            entity.setState(3);
                        }
                        entity.setBytesDownloaded(download.h_4.a);
                        entity.setPercentDownloaded(download.h_4.b);

                        // 获取单例对象
                        RoomDatabaseUtils instance = RoomDatabaseUtils.Companion.getInstance();

                        // 下载 DAO
                        DownloadDao daoD = instance.daoD();

                        // 保存下载实体
                        daoD.insert(entity);

                        // 添加实体
                        list.add(entity);
                    }
                }
            }
        }

        // 下载状态
        List<DownloadEntity> entitiesInState3 = downloadTaskManager.downloadDao.getByStatuses(3);
        // This whole pass is skipped unless state-3 rows exist and list o is non-empty with at
        // least one entry whose b is 2.
        if (!(entitiesInState3 == null || entitiesInState3.isEmpty())) {
            List<i.g.b.b.d3.p_2> currentDownloads = DownloadHelper.Companion.getDownloadManager().o;
            Intrinsics.checkNotNullExpressionValue(currentDownloads, "DownloadApp.getDownloadManager().currentDownloads");
            if (!currentDownloads.isEmpty()) {
                ArrayList activeDownloads = new ArrayList();
                Iterator<i.g.b.b.d3.p_2> it2 = currentDownloads.iterator();
                while (it2.hasNext()) {
                    i.g.b.b.d3.p_2 currentDownload = it2.next();
                    if ((currentDownload.b == 2)) {
                        activeDownloads.add(currentDownload);
                    }
                }
                if (!activeDownloads.isEmpty()) {
                    Iterator it3 = activeDownloads.iterator();
                    while (it3.hasNext()) {
                        i.g.b.b.d3.p_2 download = (i.g.b.b.d3.p_2) it3.next();
                        DownloadDao daoD2 = downloadTaskManager.downloadDao;
                        String requestId = download.a.a_4;
                        Intrinsics.checkNotNullExpressionValue(requestId, "it.request.id");
                        DownloadEntity entity = daoD2.getByUrl(requestId);
                        if (entity != null) {
                            int state = entity.getState();
                            // A b-2 download whose row is in neither state 2 nor 3 is removed from
                            // downloadingMap and passed to g with 100. Downloads with no row are
                            // left alone.
                            if (state != 3 && state != 2) {

                                // 删除下载映射
                                downloadTaskManager.downloadingMap.remove(download.a.a_4);
                                DownloadTaskManager.downloadManager.g(download.a.a_4, 100);
                            }
                        }
                    }

                    // Matches each state-3 row against each active download by URL, so the work
                    // grows as rows times downloads. A row with no match is neither updated nor
                    // sent.
                    for (DownloadEntity downloadEntity : entitiesInState3) {
                        Iterator it4 = activeDownloads.iterator();
                        while (it4.hasNext()) {
                            i.g.b.b.d3.p_2 download = (i.g.b.b.d3.p_2) it4.next();
                            if (Intrinsics.areEqual(download.a.a_4, downloadEntity.getDownloadUrl())) {
                                // Speed is the byte change since the row was last saved. For
                                // example, 500000 stored and 650000 now gives 150000. With nothing
                                // stored yet, a random value from 153600 up to 255999 is used
                                // instead.
                                if (downloadEntity.getBytesDownloaded() > 0) {
                                    downloadEntity.setSpeed(download.h_4.a - downloadEntity.getBytesDownloaded());
                                } else {
                                    downloadEntity.setSpeed((long) (Math.random() * 102400 + 153600));
                                }
                                // Bytes must be overwritten only after the speed is computed,
                                // because the speed reads the previous value.
                                downloadEntity.setBytesDownloaded(download.h_4.a);
                                downloadEntity.setPercentDownloaded(download.h_4.b);
                                downloadTaskManager.downloadDao.insert(downloadEntity);
                                list.add(downloadEntity);
                            }
                        }
                    }
                }
            }
        }
        // Sent on every tick, with an empty list when nothing was updated.
        o.a.a.c.b().j(new DownloadListEvent(list));
        Log.d("NewDownloadManager", "-startUiTimer计时器工作");
    }
}
