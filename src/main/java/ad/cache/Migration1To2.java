/*
 * Upgrades the ad cache from version 1 to 2 by adding the plan column; existing rows get 0, so
 * their index reads as 0.
 */
package ad.cache;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends Migration {

    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE adContent ADD COLUMN `plan` INTEGER NOT NULL DEFAULT 0");
    }
}
