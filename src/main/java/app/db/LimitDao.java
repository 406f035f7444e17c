package app.db;

import com.video.common.db.entity.LimitModelV2;

/**
 * getLimit reads only the first row and returns null when none is stored.
 */
public interface LimitDao {
    void insert(LimitModelV2 data);

    void deleteAll();

    LimitModelV2 getLimit();

    /** The stored limit under the name MainViewModel.getLimit reads it. */
    default LimitModelV2 query() {
        return getLimit();
    }
}
