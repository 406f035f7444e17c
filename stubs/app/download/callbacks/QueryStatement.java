// Stand-in: alias of androidx.room.RoomSQLiteQuery under the renamed name app.download.callbacks.QueryStatement
package app.download.callbacks;

import kotlin.Lazy;
import androidx.room.RoomSQLiteQuery;

public final class QueryStatement {
    public final RoomSQLiteQuery real;

    private QueryStatement(RoomSQLiteQuery real) {
        this.real = real;
    }

    public static QueryStatement acquire(String query, int argumentCount) {
        return new QueryStatement(RoomSQLiteQuery.acquire(query, argumentCount));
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
