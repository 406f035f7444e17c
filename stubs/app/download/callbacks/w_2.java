// Stand-in: alias of androidx.room.RoomOpenHelper (+ Delegate, ValidationResult) under the renamed name app.download.callbacks.w_2
package app.download.callbacks;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class w_2 extends RoomOpenHelper {
    public w_2(l_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.real, delegate, identityHash, legacyHash);
    }

    /**
     * RoomOpenHelper.Delegate. a: createAllTables; b: dropAllTables; c: onCreate; d: onOpen;
     * e: onPreMigrate; f: onPostMigrate; g: onValidateSchema.
     */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(h1.a_2 db);

        public abstract void b(h1.a_2 db);

        public abstract void c(h1.a_2 db);

        public abstract void d(h1.a_2 db);

        public abstract void e(h1.a_2 db);

        public abstract void f(h1.a_2 db);

        public abstract b_2 g(h1.a_2 db);

        /**
         * Unlike the library's Delegate, whose subclasses override these callbacks themselves,
         * this stub makes each callback final and hands a new h1.a_2 built around the database to
         * the matching one-letter method.
         */
        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            a(new h1.a_2(db));
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            b(new h1.a_2(db));
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            c(new h1.a_2(db));
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            d(new h1.a_2(db));
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            e(new h1.a_2(db));
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
            f(new h1.a_2(db));
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new h1.a_2(db));
        }
    }

    /** RoomOpenHelper.ValidationResult */
    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
