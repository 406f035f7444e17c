/*
 * Search keyword history: insert, count, delete the oldest entries or all of them, and fetch the
 * newest keywords up to a size.
 */
package app.db;

import com.video.common.db.entity.SearchKeywords;

import java.util.List;

public interface SearchKeywordsDao {

    void insert(SearchKeywords searchKeywords);

    Long getKeywordsCount();

    void deleteOldest(int deletedRows);

    void deleteAll();

    List<String> getRecentKeywords(int size);
}
