package app.db;

import com.video.common.db.entity.HomeModel;

/**
 * Access to homeTab; find takes no key and returns one row.
 */
public interface HomeDao {

    void insert(HomeModel record);

    HomeModel find();

    void deleteAll();
}
