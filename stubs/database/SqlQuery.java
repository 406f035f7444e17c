// Stand-in: alias of androidx.room.RoomSQLiteQuery under the renamed name database.SqlQuery
package database;

import kotlin.Lazy;
import androidx.room.RoomSQLiteQuery;

public final class SqlQuery {
    public final RoomSQLiteQuery real;

    private SqlQuery(RoomSQLiteQuery real) {
        this.real = real;
    }

    public static SqlQuery acquire(String query, int argumentCount) {
        return new SqlQuery(RoomSQLiteQuery.acquire(query, argumentCount));
    }

    public void bindLong(int index, long value) {
        real.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        real.bindString(index, value);
    }

    public void bindNull(int index) {
        real.bindNull(index);
    }

    public void release() {
        real.release();
    }
}
