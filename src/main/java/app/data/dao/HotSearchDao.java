/*
 * Contract to store, read back and clear the hot-search model.
 */
package app.data.dao;

import com.video.common.db.entity.HotSearchModel;

public interface HotSearchDao {
    void insert(HotSearchModel model);

    HotSearchModel getHotSearch();

    void clear();
}
