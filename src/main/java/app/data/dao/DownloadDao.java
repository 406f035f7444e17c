/*
 * Declares DownloadEntity reads, filtered by status, several statuses, name or URL, plus the
 * largest id and single-entity insert, update and delete.
 */
package app.data.dao;

import com.video.common.db.entity.DownloadEntity;

import java.util.List;

public interface DownloadDao {
  List<DownloadEntity> getAll();

  List<DownloadEntity> loadAll();

  Long getMaxId();

  List<DownloadEntity> getByStatus(int status);

  List<DownloadEntity> getByNameAndStatus(String name, int type);

  DownloadEntity getByUrl(String url);

  List<DownloadEntity> getByStatuses(int... statuses);

  void delete(DownloadEntity entity);

  void insert(DownloadEntity entity);

  void update(DownloadEntity entity);
}
