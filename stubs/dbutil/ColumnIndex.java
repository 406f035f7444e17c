// Stand-in: alias of androidx.room.util.CursorUtil under the renamed name dbutil.ColumnIndex
package dbutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class ColumnIndex {
    private ColumnIndex() {
    }

    public static int indexOf(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
