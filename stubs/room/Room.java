// Stand-in: alias of androidx.room.Room under the renamed name room.Room
package room;

import android.content.Context;

public final class Room {
    private Room() {
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        // Unlike Room, blank names pass.
        return new RoomDatabase.Builder<T>(context, klass, name);
    }
}
