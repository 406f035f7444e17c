/*
 * Declares storage operations for AlbumModel records keyed by an int id.
 */
package app.data.dao;

import com.video.common.db.entity.AlbumModel;

public interface AlbumDao {
  void insert(AlbumModel album);

  AlbumModel getById(int id);

  void deleteById(int id);

  void deleteAll();
}
