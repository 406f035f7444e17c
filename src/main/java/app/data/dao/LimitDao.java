/*
 * Contract to store, read back and clear the LimitModelV2 record.
 */
package app.data.dao;

import com.video.common.db.entity.LimitModelV2;

public interface LimitDao {
    void insert(LimitModelV2 limitModel);

    LimitModelV2 getLimit();

    void clear();
}
