// Stand-in: alias of androidx.room.RoomDatabase under the renamed name h.u.j_2
package h.u;

/**
 * The RoomDatabase methods its callers use, under their renamed names: b()
 * assertNotSuspendingTransaction, c() beginTransaction, n() setTransactionSuccessful, f()
 * endTransaction. A RoomDatabase supplies the real ones.
 */
public interface j_2 {
    void assertNotSuspendingTransaction();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    default void b() {
        assertNotSuspendingTransaction();
    }

    default void c() {
        beginTransaction();
    }

    default void n() {
        setTransactionSuccessful();
    }

    default void f() {
        endTransaction();
    }
}
