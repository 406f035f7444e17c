/*
 * Video detail storage keyed by a long id: insert, fetch, delete one or all, and list every id.
 */
package app.db;

import com.video.common.db.entity.VideoDetailModel;

import java.util.List;

public interface VideoDetailDao {

    void insert(VideoDetailModel videoDetailModel);

    VideoDetailModel getVideoDetail(long id);

    void delete(long id);

    void deleteAll();

    List<Long> getAllIds();
}
