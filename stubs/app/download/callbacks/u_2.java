// Stand-in: alias of androidx.room.Room under the renamed name app.download.callbacks.u_2
package app.download.callbacks;

import android.content.Context;

public final class u_2 {
    private u_2() {
    }

    /** Room.databaseBuilder */
    public static <T extends v_2> v_2.a_2<T> a(Context context, Class<T> klass, String name) {
        // Unlike Room.databaseBuilder, which throws IllegalArgumentException for a null or blank
        // name, nothing checks the name here.
        return new v_2.a_2<T>(context, klass, name);
    }
}
