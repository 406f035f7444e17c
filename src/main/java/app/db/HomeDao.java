package app.db;

import com.video.common.db.entity.HomeModel;

/**
 * Access to homeTab; find takes no key and returns one row.
 */
public interface HomeDao {

    void insert(HomeModel record);

    HomeModel find();

    /** find under the names other callers use. */
    default HomeModel get() {
        return find();
    }

    default HomeModel getHomeModel() {
        return find();
    }

    void deleteAll();
}
