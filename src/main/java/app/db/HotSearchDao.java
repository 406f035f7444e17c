/*
 * Declares hot-search record operations: insert, find and delete all.
 */
package app.db;

import com.video.common.db.entity.HotSearchModel;

public interface HotSearchDao {

    void insert(HotSearchModel record);

    HotSearchModel find();

    void deleteAll();
}
