/*
 * Keeps a history of search keywords in searchKeywords, ordered by the timestamp column. insert
 * writes a timestamp and a keyword under INSERT OR REPLACE. getKeywords returns up to count
 * keywords, newest first, and getKeywordsCount returns the row total. deleteOldest removes the
 * rows with the smallest timestamps. Writes run inside a transaction, and reads release their
 * pooled query and cursor in finally.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.video.common.db.entity.SearchKeywords;

import java.util.ArrayList;
import java.util.List;

public final class SearchKeywordsDaoImpl implements SearchKeywordsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SearchKeywords> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public SearchKeywordsDaoImpl(@NonNull RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SearchKeywords>(database) {
            @Override
            public String createQuery() {
                // nullif stores a timestamp of 0 as NULL; any other timestamp is written as given.
                return "INSERT OR REPLACE INTO `searchKeywords` (`timestamp`,`keywords`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchKeywords entity) {
                final SearchKeywords keywords = entity;
                statement.bindLong(1, keywords.getTimestamp());
                if (keywords.getKeywords() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, keywords.getKeywords());
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The subquery picks the count smallest timestamps, and the outer DELETE removes
                // every row whose timestamp is among them. For example, with timestamps 10, 20, 30
                // and 40 and a count of 2, the rows at 10 and 20 are deleted.
                return "DELETE  FROM searchKeywords where timestamp in(select timestamp FROM searchKeywords ORDER BY  timestamp ASC LIMIT ?)";
            }
        };
    }

    @Override
    public void insert(@NonNull SearchKeywords searchKeywords) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(searchKeywords);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    @NonNull
    public List<String> getKeywords(int count) {
        // Newest first: with timestamps 10, 20, 30 and 40 and count 3, the result holds the
        // keywords at 40, 30 and 20. A count of 0 gives an empty list, and a negative count means
        // no limit in SQLite.
        String _sql = "SELECT keywords FROM searchKeywords ORDER BY timestamp DESC LIMIT ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, (long) count);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, _statement, false, null);
        Cursor _cursor = cursor;
        List _result;
        try {
            // The list is presized to the row count. A NULL keyword is added as a null entry, not
            // skipped.
            _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }

                String _item_1 = _item;
                _result.add(_item_1);
            }
        } finally {
            cursor.close();
            _statement.release();
        }

        return _result;
    }

    @Override
    @Nullable
    public Long getKeywordsCount() {
        String _sql = "SELECT count(*) FROM searchKeywords";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, _statement, false, null);
        Cursor _cursor = cursor;
        Long _result;
        try {
            // count(*) without GROUP BY yields exactly one row, so an empty table returns 0; the
            // null branches apply only if no row or a NULL comes back.
            if (_cursor.moveToFirst()) {
                Long count;
                if (_cursor.isNull(0)) {
                    count = null;
                } else {
                    count = _cursor.getLong(0);
                }

                _result = count;
            } else {
                _result = null;
            }
        } finally {
            cursor.close();
            _statement.release();
        }

        return _result;
    }

    @Override
    public void deleteOldest(int count) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        // The count is bound before the transaction starts. A negative count removes the
        // subquery's LIMIT, so every row would be deleted.
        _stmt.bindLong(1, (long) count);
        this.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is released after endTransaction so the next deleteOldest can reuse
            // it.
            this.deleteAdapter.release(_stmt);
        }

    }
}
