/*
 * Declares favorite record access: list all, look up by id, insert, delete one or by id, and
 * delete a list, which returns an int.
 */
package app.db;

import com.video.common.db.entity.FavoriteEntity;

import java.util.List;

public interface FavoriteDao {

    List<FavoriteEntity> getAll();

    FavoriteEntity getById(long id);

    void insert(FavoriteEntity favorite);

    void delete(FavoriteEntity favorite);

    void deleteById(long id);

    int deleteAll(List<? extends FavoriteEntity> items);
}
