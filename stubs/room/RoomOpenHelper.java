// Stand-in: alias of androidx.room.RoomOpenHelper (+ Delegate, ValidationResult) under the renamed name room.RoomOpenHelper
package room;

import sqlite.SupportSQLiteDatabase;

public class RoomOpenHelper extends androidx.room.RoomOpenHelper {
    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(configuration.real, delegate, identityHash, legacyHash);
    }

    /**
     * a: createAllTables; b: dropAllTables; c: onCreate; d: onOpen; e: onPreMigrate;
     * f: onPostMigrate; g: onValidateSchema.
     */
    public abstract static class Delegate extends androidx.room.RoomOpenHelper.Delegate {
        public Delegate(int version) {
            super(version);
        }

        public abstract void a(SupportSQLiteDatabase db);

        public abstract void b(SupportSQLiteDatabase db);

        public abstract void c(SupportSQLiteDatabase db);

        public abstract void d(SupportSQLiteDatabase db);

        public abstract void e(SupportSQLiteDatabase db);

        public abstract void f(SupportSQLiteDatabase db);

        public abstract ValidationResult g(SupportSQLiteDatabase db);

        /**
         * Unlike Room's Delegate, these are final, so subclasses implement the lettered methods;
         * each call passes a new SupportSQLiteDatabase wrapper.
         */
        @Override
        public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            a(new SupportSQLiteDatabase(db));
        }

        @Override
        public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            b(new SupportSQLiteDatabase(db));
        }

        @Override
        public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            c(new SupportSQLiteDatabase(db));
        }

        @Override
        public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
            d(new SupportSQLiteDatabase(db));
        }

        @Override
        public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            e(new SupportSQLiteDatabase(db));
        }

        @Override
        public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            f(new SupportSQLiteDatabase(db));
        }

        @Override
        public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
            return g(new SupportSQLiteDatabase(db));
        }
    }

    public static class ValidationResult extends androidx.room.RoomOpenHelper.ValidationResult {
        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
