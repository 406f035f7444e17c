/*
 * Rx consumer run once per download change. The emitted Integer is ignored, and every input is
 * read from the captured download object. It finds the stored row by URL, rewrites it according to
 * download.b, and writes it through manager.dao. When a download finishes, it also passes the
 * first queued entity to startDownloadTask.
 */
package app.download;

import kotlin.collections.CollectionsKt;
import app.db.DownloadDao;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * SdDownloadManager's handling of one download change on the main thread (the SdDownloadManager
 * case of the merged callbacks.CallbackDispatcher, on this manager's members): a finished download
 * (state 3) stores entity state 4 and starts the first queued entity (state 0); a failed one
 * (state 4) stores entity state 5. The stored entity is then posted.
 */
public final class SdDownloadChangeConsumer implements Consumer<Integer> {
   /**
    * The fields of this object are read when accept runs, not when the consumer is built.
    */
   public final y4.b_2 download;
   public final SdDownloadManager manager;

   public SdDownloadChangeConsumer(y4.b_2 download, SdDownloadManager manager) {
      this.download = download;
      this.manager = manager;
   }

   @Override
   public final void accept(Integer ignored) {
      // The row is found through a database handle taken here, while each write below goes through
      // manager.dao.
      DownloadDao downloadDao = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao();
      // The request id is the download URL. With no row for it, nothing is written or posted.
      DownloadEntity entity = downloadDao.getByUrl(download.a.b);
      if (entity == null) {
         return;
      }
      // Any other value of download.b leaves the row as stored, yet the row is still posted at the
      // end.
      int state = download.b;
      if (state == 3) {
         entity.setState(4);
         entity.setBytesDownloaded(download.h.a);
         // At completion, the content length is set to the bytes downloaded.
         entity.setContentLength(download.h.a);
         entity.setPercentDownloaded(download.h.b);
         manager.dao.update(entity);
         // The finished URL frees its place before the queue is read; only the first queued
         // entity is started.
         manager.downloadsByUrl.remove(entity.getDownloadUrl());
         // Example: with queued rows C and D returned in that order, C is put in the map and
         // started and D stays queued.
         List<DownloadEntity> list = manager.dao.getByStates(0);
         if (list != null && !list.isEmpty()) {
            DownloadEntity next = list.get(0);
            manager.downloadsByUrl.put(next.getDownloadUrl(), next);
            manager.startDownloadTask("onDownloadChanged", next);
         }
      } else if (state == 4) {
         // A failure starts no queued entity, and the failed URL is left in downloadsByUrl.
         entity.setState(5);
         entity.setBytesDownloaded(download.h.a);
         entity.setPercentDownloaded(download.h.b);
         manager.dao.update(entity);
      }
      // Posted after any write, so subscribers get the entity as it was stored.
      EventBus.getDefault().post(new DownloadEntityList(CollectionsKt.mutableListOf(new DownloadEntity[]{entity})));
   }
}
