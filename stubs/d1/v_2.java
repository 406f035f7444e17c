// Stand-in: alias of androidx.room.RoomDatabase (its Callback) under the renamed name d1.v_2
package d1;

import androidx.room.RoomDatabase;

public final class v_2 {
    private v_2() {
    }

    /** RoomDatabase.Callback; a(): onOpen. */
    public abstract static class b_2 extends RoomDatabase.Callback {
        public void a(h1.a_2 db) {
            onOpen(db.real);
        }
    }
}
