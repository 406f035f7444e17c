// Stand-in: alias of androidx.room.RoomDatabase under the renamed name app.download.callbacks.Database
package app.download.callbacks;

/** The RoomDatabase methods its callers use, under the names they call; a RoomDatabase supplies them. */
public interface Database {
    void assertNotSuspendingTransaction();

    void assertNotMainThread();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    default void checkOpen() {
        assertNotSuspendingTransaction();
    }

    default void prepareTransaction() {
        assertNotMainThread();
    }

    default void markSuccessful() {
        setTransactionSuccessful();
    }

    default void finishTransaction() {
        endTransaction();
    }
}
