/*
 * Runs on each timer tick for the NewDownloadManager side, mirroring the default-path tick
 * consumer. It reads state-2 rows and looks each URL up in sharedDownloadManager.c. It moves rows
 * whose download has b 2 to state 3 and copies bytes and percent for every found row. For state-3
 * rows it uses StorageCacheManager's list o: it filters for b 2, drops unexpected entries from
 * downloadsByUrl and passes them to g, and refreshes speed, bytes and percent on matching rows.
 * All touched rows go out together in one DownloadListEvent per tick.
 */
package app.download;

import io.reactivex.functions.Consumer;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.database.DatabaseIOException;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;

import app.data.dao.DownloadDao;
import video.cache.storage.StorageCacheManager;
import i.g.b.b.d3.c0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DownloadTimerTickSdConsumer implements Consumer {
    /**
     * The only state; rows and download records are read fresh on each call.
     */
    public final NewDownloadManager sdManager;

    public DownloadTimerTickSdConsumer(NewDownloadManager newDownloadManager) {
        this.sdManager = newDownloadManager;
    }

    @Override
    public final void accept(Object tick) throws DatabaseIOException {
        NewDownloadManager newDownloadManager = this.sdManager;
        Intrinsics.checkNotNullParameter(newDownloadManager, "this$0");
        List<DownloadEntity> entitiesInState2 = newDownloadManager.downloadDao.getByStatuses(2);
        ArrayList<DownloadEntity> arrayList = new ArrayList<>();
        if (!(entitiesInState2 == null || entitiesInState2.isEmpty())) {
            c0 downloadIndex = NewDownloadManager.sharedDownloadManager.c;
            Intrinsics.checkNotNullExpressionValue(downloadIndex, "mDownloadManager.downloadIndex");
            for (DownloadEntity downloadEntity : entitiesInState2) {
                // Rows with an empty URL are not looked up and not sent.
                if (!TextUtils.isEmpty(downloadEntity.getDownloadUrl())) {
                    String downloadUrl = downloadEntity.getDownloadUrl();
                    i.g.b.b.d3.p_2 download = ((i.g.b.b.d3.n_2) downloadIndex).d(downloadUrl);
                    // Rows whose URL has no record from d are skipped.
                    if (download != null) {
                        int state = download.b;
                        // Bytes and percent are copied whatever b is; only b 2 also changes the
                        // row to state 3.
                        if (state == 2) {
                            downloadEntity.setState(3);
                        }
                        downloadEntity.setBytesDownloaded(download.h_4.a);
                        downloadEntity.setPercentDownloaded(download.h_4.b);
                        RoomDatabaseUtils.Companion.getInstance().daoD().insert(downloadEntity);
                        arrayList.add(downloadEntity);
                    }
                }
            }
        }
        List<DownloadEntity> entitiesInState3 = newDownloadManager.downloadDao.getByStatuses(3);
        // Runs only when state-3 rows exist and list o holds at least one download with b 2.
        if (!(entitiesInState3 == null || entitiesInState3.isEmpty())) {
            List<i.g.b.b.d3.p_2> list = StorageCacheManager.Companion.getDownloadManager().o;
            Intrinsics.checkNotNullExpressionValue(list, "DownloadAppSD.getDownloadManager().currentDownloads");
            if (!list.isEmpty()) {
                ArrayList activeDownloads = new ArrayList();
                for (Object obj : list) {
                    if ((((i.g.b.b.d3.p_2) obj).b == 2)) {
                        activeDownloads.add(obj);
                    }
                }
                if (!activeDownloads.isEmpty()) {
                    Iterator it = activeDownloads.iterator();
                    while (it.hasNext()) {
                        i.g.b.b.d3.p_2 download = (i.g.b.b.d3.p_2) it.next();
                        DownloadDao downloadDao = newDownloadManager.downloadDao;
                        String requestId = download.a.a_4;
                        Intrinsics.checkNotNullExpressionValue(requestId, "it.request.id");
                        DownloadEntity entity = downloadDao.getByUrl(requestId);
                        if (entity != null) {
                            int state = entity.getState();
                            // A b-2 download whose row is outside states 2 and 3 is removed from
                            // downloadsByUrl and passed to g with 100. No row means no action.
                            if (state != 3 && state != 2) {
                                newDownloadManager.downloadsByUrl.remove(download.a.a_4);
                                NewDownloadManager.sharedDownloadManager.g(download.a.a_4, 100);
                            }
                        }
                    }
                    // Each state-3 row is compared against every active download by URL. Unmatched
                    // rows keep their stored values and are not sent.
                    for (DownloadEntity downloadEntity2 : entitiesInState3) {
                        Iterator it2 = activeDownloads.iterator();
                        while (it2.hasNext()) {
                            i.g.b.b.d3.p_2 download = (i.g.b.b.d3.p_2) it2.next();
                            if (Intrinsics.areEqual(download.a.a_4, downloadEntity2.getDownloadUrl())) {
                                // Speed is the new byte count minus the stored one, for example
                                // 800000 minus 700000 gives 100000. With zero stored bytes, a
                                // random figure from 153600 to 255999 is used.
                                if (downloadEntity2.getBytesDownloaded() > 0) {
                                    downloadEntity2.setSpeed(download.h_4.a - downloadEntity2.getBytesDownloaded());
                                } else {
                                    downloadEntity2.setSpeed((long) (Math.random() * 102400 + 153600));
                                }
                                // Updated after the speed calculation, which needs the previous
                                // byte count.
                                downloadEntity2.setBytesDownloaded(download.h_4.a);
                                downloadEntity2.setPercentDownloaded(download.h_4.b);
                                newDownloadManager.downloadDao.insert(downloadEntity2);
                                arrayList.add(downloadEntity2);
                            }
                        }
                    }
                }
            }
        }
        // Published on every tick, even when arrayList is empty.
        o.a.a.c.b().j(new DownloadListEvent(arrayList));
        Log.d("NewDownloadManagerSD", "-startUiTimer计时器工作");
    }
}
