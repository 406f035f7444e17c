/*
 * Declares recommendTab operations: insert, clear all, delete one page, and fetch one page at a
 * version.
 */
package app.db;

import com.video.common.db.entity.HomeTabAdapterModel;

public interface HomeTabDao {

    void insert(HomeTabAdapterModel record);

    void deleteAll();

    void deleteByPage(int page);

    HomeTabAdapterModel findByPageAndVersion(int page, long version);
}
