/*
 * Contract for saving search keywords, reading the newest ones, counting them and deleting the
 * oldest.
 */
package app.data.dao;

import com.video.common.db.entity.SearchKeywords;

import java.util.List;

public interface SearchKeywordsDao {

    void insert(SearchKeywords searchKeywords);

    List<String> getKeywords(int count);

    Long getKeywordsCount();

    void deleteOldest(int deleteRows);

}
