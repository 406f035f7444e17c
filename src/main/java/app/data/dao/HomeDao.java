/*
 * Declares inserting, deleting all and fetching a single HomeModel.
 */
package app.data.dao;

import com.video.common.db.entity.HomeModel;

public interface HomeDao {
    void insert(HomeModel homeTab);

    void deleteAll();

    HomeModel get();
}
