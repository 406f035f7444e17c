// Stand-in: alias of androidx.room.RoomDatabase under the renamed name database.DatabaseHandle
package database;

/** The RoomDatabase methods its callers use; the database (a RoomDatabase) supplies them. */
public interface DatabaseHandle {
    void assertNotSuspendingTransaction();

    void assertNotMainThread();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
