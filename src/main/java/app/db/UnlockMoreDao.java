/*
 * Reads the stored unlock-more record and clears its table.
 */
package app.db;

import com.video.common.db.entity.UnlockMoreModel;

public interface UnlockMoreDao {
    UnlockMoreModel getUnlockMore();

    void deleteAll();
}
