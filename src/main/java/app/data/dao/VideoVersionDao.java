/*
 * Declares access to stored video versions by video id, plus listing every id and clearing all.
 */
package app.data.dao;

import com.video.common.db.entity.VideoVersionEntity;

import java.util.List;

public interface VideoVersionDao {
    //获取所有视频id
    List<Long> getAllVideoIds();

    VideoVersionEntity getByVideoId(long videoId);

    void insert(VideoVersionEntity model);

    void deleteByVideoId(long videoId);

    void deleteAll();
}
