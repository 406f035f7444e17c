/*
 * Upgrades transport_contexts so each context is unique by backend name, priority and the new
 * extras column; the old two-column index is dropped only after the replacement exists.
 */
package app.video.parse;

import android.database.sqlite.SQLiteDatabase;

public final class AddExtrasColumnMigration implements MigrationSet.Migration {
    public static final AddExtrasColumnMigration INSTANCE = new AddExtrasColumnMigration();

    @Override
    public final void upgrade(SQLiteDatabase database) {
        String sql = MigrationSet.SCHEMA_SQL;
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
