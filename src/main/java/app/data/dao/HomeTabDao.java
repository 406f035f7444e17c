/*
 * Declares storing, deleting by page or entirely, and fetching models by page and version.
 */
package app.data.dao;

import com.video.common.db.entity.HomeTabAdapterModel;

public interface HomeTabDao {
    void insert(HomeTabAdapterModel model);

    void deleteByPage(int page);

    void deleteAll();

    HomeTabAdapterModel getByPageAndVersion(int page, long version);
}
