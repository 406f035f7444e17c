/*
 * Adds a nullable text column, payload_encoding, to the events table with a single statement, so
 * existing rows hold null in it.
 */
package app.video.parse;

import android.database.sqlite.SQLiteDatabase;

public final class AddPayloadEncodingMigration implements MigrationSet.Migration {
    public static final AddPayloadEncodingMigration INSTANCE = new AddPayloadEncodingMigration();

    @Override
    public final void upgrade(SQLiteDatabase database) {
        String sql = MigrationSet.SCHEMA_SQL;
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
