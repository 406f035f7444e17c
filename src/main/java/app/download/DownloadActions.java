/*
 * Removes download records and toggles single downloads between paused and running. Each action
 * goes to one of two manager singletons, DownloadTaskManager or NewDownloadManager, chosen through
 * DownloadPrefs. deleteDownloads chooses per entity from that entity's own file path. playOrPause
 * chooses from the currently configured download path. Both methods edit the chosen manager's DAO
 * and its URL-keyed entity map directly, next to the managers' own methods, so the map and the
 * database rows are changed in the same step here.
 */
package app.download;

import kotlin.collections.CollectionsKt;
import android.text.TextUtils;
import android.util.Log;

import com.video.common.db.entity.DownloadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state; both methods are static and work only through the manager singletons and
 * DownloadPrefs.
 */
public final class DownloadActions {
    
    /**
     * Handles each entity in turn. Its file is deleted from disk only when dlVersion is 1 and the
     * path is non-null and exists. Its database row is deleted whatever the version. An empty list
     * does nothing, and a null list fails the check below.
     */
    public static void deleteDownloads(ArrayList<DownloadEntity> downloadEntities) {

        Intrinsics.checkNotNullParameter(downloadEntities, "dataBeans");
        // The manager is chosen per entity by isDefaultPath(filePath). A null or empty path, or
        // one equal to the app's external or internal files directory, goes to
        // DownloadTaskManager; any other path goes to NewDownloadManager.
        for (DownloadEntity dataBean : downloadEntities) {

            // 下载版本为 1 时删除本地文件
            if (dataBean.getDlVersion() == 1 && dataBean.getFilePath() != null) {

                // 获取文件存在
                if (new File(dataBean.getFilePath()).exists()) {

                    // 删除文件
                    new File(dataBean.getFilePath()).delete();
                }
            }

            // 默认下载路径
            if (DownloadPrefs.Companion.getInstance().isDefaultPath(dataBean.getFilePath())) {

                // 获取下载管理
                DownloadTaskManager taskManager = DownloadTaskManager.Companion.getInstance();

                Intrinsics.checkNotNullExpressionValue(dataBean, "dataBean");

                Intrinsics.checkNotNullParameter(dataBean, "dataBean");

                // 删除实体
                taskManager.downloadDao.delete(dataBean);

                // An entity with an empty URL still loses its row, but it is not passed to d and
                // not removed from the map, because the map is keyed by URL.
                if (!TextUtils.isEmpty(dataBean.getDownloadUrl())) {

                    // The URL is handed to the shared downloadManager's d before its entry is
                    // dropped from downloadingMap.
                    DownloadTaskManager.downloadManager.d(dataBean.getDownloadUrl());

                    // 删除映射
                    taskManager.downloadingMap.remove(dataBean.getDownloadUrl());
                }

            } else {

                // 获取下载管理
                NewDownloadManager sdManager = NewDownloadManager.Companion.getInstance();

                Intrinsics.checkNotNullExpressionValue(dataBean, "dataBean");

                Intrinsics.checkNotNullParameter(dataBean, "dataBean");

                // 删除实体
                sdManager.downloadDao.delete(dataBean);

                if (!TextUtils.isEmpty(dataBean.getDownloadUrl())) {

                    // Same two steps as the branch above, but against NewDownloadManager's shared
                    // manager and its downloadsByUrl map.
                    NewDownloadManager.sharedDownloadManager.d(dataBean.getDownloadUrl());

                    // 删除映射
                    sdManager.downloadsByUrl.remove(dataBean.getDownloadUrl());
                }
            }
        }
    }


    /**
     * If the entity's URL is already in the chosen manager's map, the entity is paused; otherwise
     * it is started. The manager is chosen by isUsingDefaultPath, so it follows the configured
     * path, not the entity's own file path. All of this runs while holding the manager's monitor,
     * so the size check, eviction and insert cannot interleave with other code synchronized on the
     * same manager.
     */
    public static void playOrPause(DownloadEntity downloadEntity) {

        Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");

        if (DownloadPrefs.Companion.getInstance().isUsingDefaultPath()) {

            // 获取下载管理
            DownloadTaskManager manager = DownloadTaskManager.Companion.getInstance();
            synchronized (manager) {

                Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
                if (manager.downloadingMap.containsKey(downloadEntity.getDownloadUrl())) {

                    Log.d("NewDownloadManager", Intrinsics.stringPlus("--playOrPause已经在现在集合中，执行暂停", downloadEntity.getEpisodeName()));

                    // 暂停下载
                    manager.pauseDownload(downloadEntity);
                } else {
                    // Caps the map at three entries. When three or more URLs are present, the
                    // first key in the key set's iteration order is removed and reset before the
                    // new URL is put. For example, three entries plus one new one still leave
                    // three.
                    if (manager.downloadingMap.size() >= 3) {
                        Set<String> keys = manager.downloadingMap.keySet();
                        Intrinsics.checkNotNullExpressionValue(keys, "downloadingMap.keys");
                        Object firstKey = CollectionsKt.elementAt(keys, 0);
                        Intrinsics.checkNotNullExpressionValue(firstKey, "downloadingMap.keys.elementAt(0)");

                        String str = (String) firstKey;
                        DownloadEntity resetBean = manager.downloadingMap.get(str);
                        // If the first key maps to null, eviction is skipped and the put below
                        // leaves the map one entry larger.
                        if (resetBean != null) {
                            manager.downloadingMap.remove(str);
                            manager.resetDownload(resetBean);
                        }
                    }
                    // 设置下载记录
                    manager.downloadingMap.put(downloadEntity.getDownloadUrl(), downloadEntity);

                    manager.startDownloadTask("playOrPause", downloadEntity);
                }
                // Polling is started on both paths, after a pause as well as after a start.
                manager.startPolling();
            }
        } else {
            // Mirrors the branch above for NewDownloadManager and its downloadsByUrl map, with the
            // same three-entry cap and first-key eviction.
            NewDownloadManager sdManager = NewDownloadManager.Companion.getInstance();
            synchronized (sdManager) {
                Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
                if (sdManager.downloadsByUrl.containsKey(downloadEntity.getDownloadUrl())) {
                    Log.d("NewDownloadManagerSD", Intrinsics.stringPlus("--playOrPause已经在现在集合中，执行暂停", downloadEntity.getEpisodeName()));
                    sdManager.pauseDownload(downloadEntity);
                } else {
                    if (sdManager.downloadsByUrl.size() >= 3) {
                        Set<String> keys = sdManager.downloadsByUrl.keySet();
                        Intrinsics.checkNotNullExpressionValue(keys, "downloadingMap.keys");
                        Object firstKey = CollectionsKt.elementAt(keys, 0);
                        Intrinsics.checkNotNullExpressionValue(firstKey, "downloadingMap.keys.elementAt(0)");
                        String str = (String) firstKey;
                        DownloadEntity resetBean = sdManager.downloadsByUrl.get(str);
                        if (resetBean != null) {
                            sdManager.downloadsByUrl.remove(str);
                            sdManager.resetDownload(resetBean);
                        }
                    }
                    sdManager.downloadsByUrl.put(downloadEntity.getDownloadUrl(), downloadEntity);
                    sdManager.startDownloadTask("playOrPause", downloadEntity);
                }
                sdManager.startPolling();
            }
        }

    }
}
