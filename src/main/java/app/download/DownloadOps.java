package app.download;

import android.text.TextUtils;
import android.util.Log;

import com.video.common.db.entity.DownloadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

public final class DownloadOps {
   /**
    * Toggles one entity: if its URL is already in downloadsByUrl it is paused, otherwise it is
    * started. The manager is picked by the configured download path, not by the entity's own file
    * path. Every map change here happens while holding that manager's lock.
    */
   public static void playOrPause(DownloadEntity downloadEntity) {
      if (DownloadConfig.getInstance().isDownloadPathInApp()) {
         DownloadManager manager = DownloadManager.Companion.getInstance();
         synchronized (manager) {
            if (manager.downloadsByUrl.containsKey(downloadEntity.getDownloadUrl())) {
               Log.d("NewDownloadManager",
                       "--playOrPause\u5df2\u7ecf\u5728\u73b0\u5728\u96c6\u5408\u4e2d\uff0c\u6267\u884c\u6682\u505c"
                       + downloadEntity.getEpisodeName());
               manager.pauseDownload(downloadEntity);
            } else {
               // At most three downloads run at once; the first running one makes room.
               if (manager.downloadsByUrl.size() >= 3) {
                  Set<String> keys = manager.downloadsByUrl.keySet();
                  String firstUrl = keys.iterator().next();
                  DownloadEntity running = manager.downloadsByUrl.get(firstUrl);
                  if (running != null) {
                     // The evicted entry leaves the map before it is stopped, and the new one
                     // enters before it starts. With three running, the count goes 3, then 2, then
                     // 3, so it never passes the cap.
                     manager.downloadsByUrl.remove(firstUrl);
                     manager.requeueDownload(running);
                  }
               }
               manager.downloadsByUrl.put(downloadEntity.getDownloadUrl(), downloadEntity);
               manager.startDownloadTask("playOrPause", downloadEntity);
            }
            // This runs after either branch, while the lock is still held.
            manager.startTimer();
         }
      } else {
         SdDownloadManager manager = SdDownloadManager.Companion.getInstance();
         synchronized (manager) {
            if (manager.downloadsByUrl.containsKey(downloadEntity.getDownloadUrl())) {
               Log.d("NewDownloadManagerSD",
                       "--playOrPause\u5df2\u7ecf\u5728\u73b0\u5728\u96c6\u5408\u4e2d\uff0c\u6267\u884c\u6682\u505c"
                       + downloadEntity.getEpisodeName());
               manager.pauseDownload(downloadEntity);
            } else {
               // At most three downloads run at once; the first running one makes room.
               if (manager.downloadsByUrl.size() >= 3) {
                  Set<String> keys = manager.downloadsByUrl.keySet();
                  String firstUrl = keys.iterator().next();
                  DownloadEntity running = manager.downloadsByUrl.get(firstUrl);
                  if (running != null) {
                     manager.downloadsByUrl.remove(firstUrl);
                     manager.requeueDownload(running);
                  }
               }
               manager.downloadsByUrl.put(downloadEntity.getDownloadUrl(), downloadEntity);
               manager.startDownloadTask("playOrPause", downloadEntity);
            }
            manager.startTimer();
         }
      }
   }

   /**
    * Deletes each entity's record, removes its download from the exo manager and drops its URL
    * from downloadsByUrl. The manager is chosen per entity from its own file path, and an empty or
    * null path counts as in-app. The file on disk is deleted here only for dlVersion 1 entries with a path.
    */
   public static final void removeDownloads(ArrayList<DownloadEntity> entities) {
      for (DownloadEntity l : entities) {
         if (l.getDlVersion() == 1 && l.getFilePath() != null) {
            String filePath = l.getFilePath();
            if ((new File(filePath)).exists()) {
               filePath = l.getFilePath();
               (new File(filePath)).delete();
            }
         }

         if (DownloadConfig.getInstance().isPathInApp(l.getFilePath())) {
            DownloadManager manager = DownloadManager.Companion.getInstance();
            manager.dao.delete(l);
            // With an empty URL the exo and map cleanup is skipped, but the record is still
            // deleted.
            if (!TextUtils.isEmpty(l.getDownloadUrl())) {
               DownloadManager.exoDownloadManager.manager.removeDownload(l.getDownloadUrl());
               manager.downloadsByUrl.remove(l.getDownloadUrl());
            }
            continue;
         }

         SdDownloadManager manager = SdDownloadManager.Companion.getInstance();
         manager.dao.delete(l);
         if (!TextUtils.isEmpty(l.getDownloadUrl())) {
            SdDownloadManager.exoDownloadManager.manager.removeDownload(l.getDownloadUrl());
            manager.downloadsByUrl.remove(l.getDownloadUrl());
         }
      }
   }
}
