/*
 * Declares insert, lookup and deletion of recommendation records keyed by genre id.
 */
package app.db;

import com.video.common.db.entity.VideoRecommendModel;

public interface VideoRecommendDao {

    void insert(VideoRecommendModel model);

    void deleteByGenreId(long genreId);

    VideoRecommendModel getByGenreId(long genreId);
}
