/*
 * Declares album lookup, insert and delete operations keyed by id.
 */
package app.db;

import com.video.common.db.entity.AlbumModel;

public interface AlbumDao {

    AlbumModel getById(int id);

    void insert(AlbumModel model);

    void deleteById(int id);

    void deleteAll();
}
