/*
 * Records one download's outcome for the NewDownloadManager side. It looks up the DownloadEntity
 * whose URL equals the download's a.a_4, maps the download's b onto the entity's state and byte
 * counts, and saves the row. When b is 3, it also frees that URL's slot in downloadsByUrl and
 * starts the first waiting entity. The entity is then published in a DownloadListEvent.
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
public final class DownloadStateSdUpdater implements Consumer {
    /**
     * Captured at construction; accept ignores its own argument and works only from these two
     * fields.
     */
    public final i.g.b.b.d3.p_2 download;
    public final NewDownloadManager sdManager;

    public DownloadStateSdUpdater(i.g.b.b.d3.p_2 download, NewDownloadManager newDownloadManager) {
        this.download = download;
        this.sdManager = newDownloadManager;
    }

    @Override // Consumer
    public final void accept(Object num) {
        i.g.b.b.d3.p_2 download = this.download;
        NewDownloadManager sdManager = this.sdManager;
        Intrinsics.checkNotNullParameter(download, "$download");
        Intrinsics.checkNotNullParameter(sdManager, "this$0");
        DownloadDao daoD = RoomDatabaseUtils.Companion.getInstance().daoD();
        String str = download.a.a_4;
        Intrinsics.checkNotNullExpressionValue(str, "download.request.id");
        DownloadEntity entity = daoD.getByUrl(str);
        // If no row exists for that key, nothing is changed and no event is sent.
        if (entity != null) {
            int state = download.b;
            // b 3 gives entity state 4, with content length set equal to the bytes downloaded. b 4
            // gives state 5 and leaves content length alone. Any other b saves nothing but still
            // sends the event.
            if (state == 3) {
                entity.setState(4);
                entity.setBytesDownloaded(download.h_4.a);
                entity.setContentLength(download.h_4.a);
                entity.setPercentDownloaded(download.h_4.b);
                sdManager.downloadDao.insert(entity);
                // The finished URL is removed before the next one is put, so the map does not
                // grow. Only one entity, the first one returned for state 0, is started per call.
                sdManager.downloadsByUrl.remove(entity.getDownloadUrl());
                List<DownloadEntity> byStatuses = sdManager.downloadDao.getByStatuses(0);
                if (!(byStatuses == null || byStatuses.isEmpty())) {

                    DownloadEntity nextEntity = byStatuses.get(0);
                    sdManager.downloadsByUrl.put(nextEntity.getDownloadUrl(), nextEntity);
                    sdManager.startDownloadTask("onDownloadChanged", nextEntity);
                    sdManager.startPolling();

                }

            } else if (state == 4) {
                entity.setState(5);
                entity.setBytesDownloaded(download.h_4.a);
                entity.setPercentDownloaded(download.h_4.b);

                sdManager.downloadDao.insert(entity);
            }
            // Sends a one-element list holding the updated or unchanged entity.
            o.a.a.c.b().j(new DownloadListEvent(CollectionsKt.mutableListOf(new DownloadEntity[]{entity})));
        }
    }
}
