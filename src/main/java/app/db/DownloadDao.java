/*
 * Declares download record access: lists of all, sorted, or filtered by one or several states or
 * by URL and state, a lookup by URL, the latest id, and insert, update and delete.
 */
package app.db;

import com.video.common.db.entity.DownloadEntity;

import java.util.List;

public interface DownloadDao {
    List<DownloadEntity> getAll();

    List<DownloadEntity> getAllSorted();

    List<DownloadEntity> getByState(int state);

    List<DownloadEntity> getByStates(int... states);

    List<DownloadEntity> getByUrlAndState(String url, int states);

    DownloadEntity getByUrl(String url);

    Long getLatestId();

    void insert(DownloadEntity download);

    void update(DownloadEntity download);

    void delete(DownloadEntity downloadEntity);
}
