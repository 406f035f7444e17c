/*
 * Contract for the cached AdGroup rows: bulk insert, lookup by id or all, and clearing.
 */
package ad.cache;

import app.ad.model.AdGroup;

import java.util.List;

public interface AdDao {

    void deleteAll();

    List<AdGroup> getAll();

    AdGroup getById(long id);

    void insertAll(List<AdGroup> list);

}
