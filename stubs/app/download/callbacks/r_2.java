// Stand-in: alias of androidx.room.InvalidationTracker under the renamed name app.download.callbacks.r_2
package app.download.callbacks;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

public class r_2 extends InvalidationTracker {
    public r_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables,
            String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
