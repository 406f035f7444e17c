/*
 * Records one download's outcome for the DownloadTaskManager side. It finds the DownloadEntity
 * keyed by the download's a.a_4 and translates the download's b into an entity state. It saves
 * byte and percent figures back through the manager's DAO. When b is 3, it also swaps the finished
 * URL in downloadingMap for the first state-0 entity and starts it. The affected entity is then
 * published alone in a DownloadListEvent.
 */
package app.download;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;

import app.data.dao.DownloadDao;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 下载结果
 */
public final class DownloadStateUpdater implements Consumer {
    /**
     * Fixed at construction; accept's argument is not read.
     */
    public final i.g.b.b.d3.p_2 download;
    public final DownloadTaskManager manager;

    public DownloadStateUpdater(i.g.b.b.d3.p_2 download, DownloadTaskManager downloadTaskManager) {
        this.download = download;
        this.manager = downloadTaskManager;
    }

    @Override // Consumer
    public final void accept(Object num) {
        i.g.b.b.d3.p_2 download = this.download;
        DownloadTaskManager downloadTaskManager = this.manager;
        Intrinsics.checkNotNullParameter(download, "$download");
        Intrinsics.checkNotNullParameter(downloadTaskManager, "this$0");
        DownloadDao daoD = RoomDatabaseUtils.Companion.getInstance().daoD();
        String str = download.a.a_4;
        Intrinsics.checkNotNullExpressionValue(str, "download.request.id");
        DownloadEntity entity = daoD.getByUrl(str);
        // A missing row stops the method before any write or event.
        if (entity != null) {
            int state = download.b;
            // For b 3 the row moves to state 4, and bytes downloaded and content length take the
            // same value. For b 4 it moves to state 5 with only bytes and percent updated. Other
            // values of b leave the row as it was.
            if (state == 3) {
                entity.setState(4);
                entity.setBytesDownloaded(download.h_4.a);
                entity.setContentLength(download.h_4.a);
                entity.setPercentDownloaded(download.h_4.b);
                downloadTaskManager.downloadDao.insert(entity);
                // The slot is freed first, so the put below keeps downloadingMap the same size. At
                // most one waiting entity is started here, along with polling.
                downloadTaskManager.downloadingMap.remove(entity.getDownloadUrl());
                List<DownloadEntity> byStatuses = downloadTaskManager.downloadDao.getByStatuses(0);
                if (!(byStatuses == null || byStatuses.isEmpty())) {
                    DownloadEntity nextEntity = byStatuses.get(0);
                    downloadTaskManager.downloadingMap.put(nextEntity.getDownloadUrl(), nextEntity);
                    downloadTaskManager.startDownloadTask("onDownloadChanged", nextEntity);
                    downloadTaskManager.startPolling();
                }
            } else if (state == 4) {
                entity.setState(5);
                entity.setBytesDownloaded(download.h_4.a);
                entity.setPercentDownloaded(download.h_4.b);
                downloadTaskManager.downloadDao.insert(entity);
            }
            // The event goes out for every found entity, whichever branch ran.
            o.a.a.c.b().j(new DownloadListEvent(CollectionsKt.mutableListOf(new DownloadEntity[]{entity})));
        }
    }
}
