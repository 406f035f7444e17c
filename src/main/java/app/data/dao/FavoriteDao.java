/*
 * Declares the operations on stored favorites: look up, list, insert and delete by video id, one
 * entity or a list of entities.
 */
package app.data.dao;

import com.video.common.db.entity.FavoriteEntity;

import java.util.List;

public interface FavoriteDao {
    FavoriteEntity getByVideoId(long videoId);

    List<FavoriteEntity> getAll();

    void insert(FavoriteEntity model);

    void deleteByVideoId(long videoId);

    void deleteEntity(FavoriteEntity model);

    int deleteEntities(List<? extends FavoriteEntity> models);
}
