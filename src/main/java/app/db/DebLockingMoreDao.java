package app.db;

/**
 * Data access for the debLockingMore table (rows of DebLockingMoreEntity). The database lists it
 * among its DAOs, but nothing reads or writes the table through it: the unlock entries travel
 * inside UnlockMoreModel.data instead.
 */
public interface DebLockingMoreDao {
}
