/*
 * Contract for reading the UnlockMoreModel and deleting all stored rows.
 */
package app.data.dao;

import com.video.common.db.entity.UnlockMoreModel;

public interface UnlockMoreDao {

    UnlockMoreModel getUnlockMore();

    void clear();

}
