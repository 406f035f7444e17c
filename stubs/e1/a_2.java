// Stand-in: alias of androidx.room.migration.AutoMigrationSpec under the renamed name e1.a_2
package e1;

import androidx.room.migration.AutoMigrationSpec;

public interface a_2 extends AutoMigrationSpec {
}
