/*
 * Rx consumer run on each timer tick; the tick value is ignored. It makes two passes over the
 * stored rows. First, rows in state 2 copy their numbers from the matching entry of
 * SdDownloadManager.exoDownloadManager. Then, if any row is in state 3, entries whose b is 2 are
 * checked against their rows, and matched rows gain a speed. Every updated row is written back
 * with manager.dao.insert and collected for a single post.
 */
package app.download;

import android.text.TextUtils;
import android.util.Log;

import com.video.common.db.entity.DownloadEntity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * SdDownloadManager's one-second tick, the same steps as timer.DownloadTimerConsumer: copies the
 * progress of the exo downloads into the stored entities and posts the updated ones (an empty
 * list too) on every tick.
 */
public final class SdTimerConsumer implements Consumer<Long> {
   public final SdDownloadManager manager;

   public SdTimerConsumer(SdDownloadManager manager) {
      this.manager = manager;
   }

   @Override
   public final void accept(Long tick) throws Exception {
      // Shared by both passes and posted once, at the end of the tick.
      ArrayList<DownloadEntity> list = new ArrayList<>();
      // Entities in state 2 move to 3 once their download runs (state 2 in the index).
      List<DownloadEntity> starting = manager.dao.getByStates(2);
      if (starting != null) {
         for (DownloadEntity entity : starting) {
            // Rows without a URL are skipped, since the URL is the lookup key.
            if (!TextUtils.isEmpty(entity.getDownloadUrl())) {
               y4.b_2 download = SdDownloadManager.exoDownloadManager.b.d(entity.getDownloadUrl());
               // A row with no matching entry is neither changed nor posted.
               if (download != null) {
                  if (download.b == 2) {
                     entity.setState(3);
                  }
                  entity.setBytesDownloaded(download.h.a);
                  entity.setPercentDownloaded(download.h.b);
                  manager.dao.insert(entity);
                  list.add(entity);
               }
            }
         }
      }

      List<DownloadEntity> running = manager.dao.getByStates(3);
      // With no row in state 3, the stop check below is skipped as well.
      if (running != null && !running.isEmpty()) {
         ArrayList<y4.b_2> active = new ArrayList<>();
         for (y4.b_2 download : SdDownloadManager.exoDownloadManager.n) {
            if (download.b == 2) {
               active.add(download);
            }
         }
         // A running download whose entity is in neither state 2 nor 3 (paused, queued) is stopped.
         for (y4.b_2 download : active) {
            DownloadEntity entity = manager.dao.getByUrl(download.a.b);
            if (entity != null && entity.getState() != 3 && entity.getState() != 2) {
               manager.downloadsByUrl.remove(download.a.b);
               SdDownloadManager.exoDownloadManager.g(download.a.b, 100);
            }
         }
         // Nested match by URL: a row is updated once for each entry in active that has its URL.
         for (DownloadEntity entity : running) {
            for (y4.b_2 download : active) {
               if (TextUtils.equals(download.a.b, entity.getDownloadUrl())) {
                  // Speed is the byte gain since the last tick; before any bytes, a random
                  // value in [153600, 256000).
                  if (entity.getBytesDownloaded() > 0) {
                     // Example: 5,000,000 bytes stored last tick and 5,300,000 now give a speed of
                     // 300,000.
                     entity.setSpeed(download.h.a - entity.getBytesDownloaded());
                  } else {
                     entity.setSpeed((long) (Math.random() * 102400 + 153600));
                  }
                  // Written only after the speed, because the speed needs the previous tick's
                  // value.
                  entity.setBytesDownloaded(download.h.a);
                  entity.setPercentDownloaded(download.h.b);
                  manager.dao.insert(entity);
                  list.add(entity);
               }
            }
         }
      }
      org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadEntityList(list));
      Log.d("NewDownloadManagerSD", "-startUiTimer计时器工作");
   }
}
