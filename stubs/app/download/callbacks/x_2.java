// Stand-in: alias of androidx.room.RoomSQLiteQuery under the renamed name app.download.callbacks.x_2
package app.download.callbacks;

import kotlin.Lazy;
import androidx.room.RoomSQLiteQuery;

/** a(): acquire; j(): bindLong; d(): bindString; n(): bindNull. */
public final class x_2 {
    public final RoomSQLiteQuery real;

    private x_2(RoomSQLiteQuery real) {
        this.real = real;
    }

    public static x_2 a(String query, int argumentCount) {
        return new x_2(RoomSQLiteQuery.acquire(query, argumentCount));
    }

    public void j(int index, long value) {
        real.bindLong(index, value);
    }

    public void d(int index, String value) {
        real.bindString(index, value);
    }

    public void n(int index) {
        real.bindNull(index);
    }

    public void release() {
        real.release();
    }
}
