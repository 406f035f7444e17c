/*
 * Declares the history table operations: list all, insert, delete by entity, and find or delete by
 * video id.
 */
package app.db;

import com.video.common.db.entity.HistoryVideoEntity;

import java.util.List;

public interface HistoryVideoDao {

    List<HistoryVideoEntity> getAll();

    void insert(HistoryVideoEntity record);

    void delete(HistoryVideoEntity record);

    HistoryVideoEntity findByVideoId(long videoId);

    void deleteByVideoId(long videoId);
}
