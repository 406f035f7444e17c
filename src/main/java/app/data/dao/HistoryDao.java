/*
 * Declares storage of history entries by video id: lookup, delete, list all, insert and delete by
 * entity.
 */
package app.data.dao;

import com.video.common.db.entity.HistoryVideoEntity;

import java.util.List;

public interface HistoryDao {
    HistoryVideoEntity getByVideoId(long videoId);

    void deleteByVideoId(long videoId);

    List<HistoryVideoEntity> getAll();

    void insert(HistoryVideoEntity model);

    void deleteEntity(HistoryVideoEntity model);
}
