/*
 * Declares per-video version records: lookup by video id, listing all video ids, insert, and
 * single or bulk deletion.
 */
package app.db;

import com.video.common.db.entity.VideoVersionEntity;

import java.util.List;

public interface VideoVersionDao {

    VideoVersionEntity getByVideoId(long videoId);

    List<Long> getAllVideoIds();

    void insert(VideoVersionEntity download);

    void deleteByVideoId(long videoId);

    void deleteAll();
}
