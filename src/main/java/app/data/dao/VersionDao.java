/*
 * Contract to clear, insert and look up a VersionEntity by an int.
 */
package app.data.dao;

import com.video.common.db.entity.VersionEntity;

public interface VersionDao {
    void clear();

    void insert(VersionEntity versionEntity);

    VersionEntity getVersion(int versionName);

}
