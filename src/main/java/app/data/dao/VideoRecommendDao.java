/*
 * Declares saving a VideoRecommendModel and reading or deleting rows by a long genreId.
 */
package app.data.dao;

import com.video.common.db.entity.VideoRecommendModel;

/** Room 数据库的相关推荐数据接口 */
public interface VideoRecommendDao {
  void insert(VideoRecommendModel recommend);

  void deleteByGenreId(long genreId);

  VideoRecommendModel getByGenreId(long genreId);
}
