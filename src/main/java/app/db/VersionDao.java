/*
 * Stores, clears and looks up version records by integer type.
 */
package app.db;

import com.video.common.db.entity.VersionEntity;

public interface VersionDao {
    void insert(VersionEntity data);

    void deleteAll();

    VersionEntity getVersion(int type);
}
