/*
 * Backs a ContentProvider with SQLite tables registered by number: addTable records the helper and
 * table name under that number and teaches the UriMatcher the authority/table path. Every
 * operation matches the Uri to a number, looks up the helper and table name, and falls back to 0,
 * -1 or null when either is missing. onCreate sets the authority before registering five tables
 * that share one DbHelper, and casts this to TunnelPersistence, so it succeeds only on that
 * subclass. deleteRows, updateRows and safeQuery catch exceptions, while delete, update, countRows
 * and queryTable let them propagate.
 */
package app.device.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import i.a.a.e.a.persist.DbHelper;
import i.a.a.e.a.persist.TunnelPersistence;

import java.util.HashMap;

public abstract class DatabaseProvider extends ContentProvider {
    /**
     * Must be set before any addTable call, since each registration copies the current authority
     * into the UriMatcher.
     */
    public String authority = "";
    /**
     * -1 is the code UriMatcher returns for unmatched Uris; as long as no table is added under -1,
     * lookups for unknown Uris find no helper.
     */
    public UriMatcher uriMatcher = new UriMatcher(-1);
    /**
     * Both maps are keyed by the match code passed to addTable and are filled together.
     */
    public HashMap<Integer, SQLiteOpenHelper> helpers = new HashMap<>();
    public HashMap<Integer, String> tableNames = new HashMap<>();

    /**
     * Returns t unchanged, or throws NullPointerException whose message is obj as a string, such
     * as uri.
     */
    public final <T> T requireNonNull(T t, Object obj) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(String.valueOf(obj));
    }

    /**
     * Counts rows with DatabaseUtils.queryNumEntries on the matched table, returning 0 for an
     * unknown Uri; exceptions from opening the database propagate.
     */
    public long countRows(Uri uri) {
        requireNonNull(uri, "uri");
        int match = this.uriMatcher.match(uri);
        SQLiteOpenHelper sQLiteOpenHelper = this.helpers.get(Integer.valueOf(match));
        if (sQLiteOpenHelper == null) {
            return 0L;
        }
        SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
        String str = this.tableNames.get(Integer.valueOf(match));
        if (writableDatabase != null && str != null) {
            return DatabaseUtils.queryNumEntries(writableDatabase, str);
        }
        return 0L;
    }

    public int deleteRows(Uri uri, String str, String[] strArr) {
        requireNonNull(uri, "uri");
        // -1 is returned only when an exception is swallowed; unmatched Uris return 0 instead.
        int i = -1;
        try {
            int match = this.uriMatcher.match(uri);
            SQLiteOpenHelper sQLiteOpenHelper = this.helpers.get(Integer.valueOf(match));
            if (sQLiteOpenHelper == null) {
                return 0;
            }
            SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
            String str2 = this.tableNames.get(Integer.valueOf(match));
            if (writableDatabase == null || str2 == null) {
                return 0;
            }
            i = writableDatabase.delete(str2, str, strArr);
        } catch (Exception unused) {
        }
        return i;
    }

    public int updateRows(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        requireNonNull(uri, "uri");
        // Same convention as deleteRows: 0 for an unknown Uri, -1 when an exception is caught.
        int i = -1;
        try {
            int match = this.uriMatcher.match(uri);
            SQLiteOpenHelper sQLiteOpenHelper = this.helpers.get(Integer.valueOf(match));
            if (sQLiteOpenHelper == null) {
                return 0;
            }
            SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
            String str2 = this.tableNames.get(Integer.valueOf(match));
            if (writableDatabase == null || str2 == null) {
                return 0;
            }
            i = writableDatabase.update(str2, contentValues, str, null);
        } catch (Exception unused) {
        }
        return i;
    }

    /**
     * The table name doubles as the Uri path, so authority/event matches code 2 after onCreate.
     * Adding the same number again replaces the map entries but leaves the earlier matcher path
     * registered.
     */
    public void addTable(Integer num, String str, SQLiteOpenHelper sQLiteOpenHelper) {
        this.helpers.put(num, sQLiteOpenHelper);
        this.tableNames.put(num, str);
        this.uriMatcher.addURI(this.authority, str, num.intValue());
    }

    @Override // android.content.ContentProvider
    public int bulkInsert(Uri uri, ContentValues[] contentValuesArr) {
        requireNonNull(uri, "uri");
        int match = this.uriMatcher.match(uri);
        int i = 0;
        SQLiteOpenHelper sQLiteOpenHelper = this.helpers.get(Integer.valueOf(match));
        if (sQLiteOpenHelper == null) {
            return 0;
        }
        SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
        String str = this.tableNames.get(Integer.valueOf(match));
        if (writableDatabase != null && str != null) {
            // A null array throws NullPointerException here, before any transaction begins.
            int length = contentValuesArr.length;
            writableDatabase.beginTransaction();
            try {
                for (int i2 = 0; i2 < length; i2++) {
                    writableDatabase.insert(str, null, contentValuesArr[i2]);
                }
                writableDatabase.setTransactionSuccessful();
                i = length;
            } finally {
                // endTransaction in finally commits only if setTransactionSuccessful was reached,
                // so an exception rolls back every row of the batch before it propagates.
                writableDatabase.endTransaction();
            }
        }
        return i;
    }

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String str, String[] strArr) {
        requireNonNull(uri, "uri");
        int match = this.uriMatcher.match(uri);
        SQLiteOpenHelper sQLiteOpenHelper = this.helpers.get(Integer.valueOf(match));
        if (sQLiteOpenHelper == null) {
            return 0;
        }
        SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
        String str2 = this.tableNames.get(Integer.valueOf(match));
        if (writableDatabase == null || str2 == null) {
            return 0;
        }
        return writableDatabase.delete(str2, str, strArr);
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        // Builds a directory MIME type from the table name; for an unmatched Uri the lookup yields
        // null and the result ends in the text null.
        return "vnd.android.cursor.dir/" + this.tableNames.get(Integer.valueOf(this.uriMatcher.match(uri)));
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues contentValues) {
        requireNonNull(uri, "uri");
        int match = this.uriMatcher.match(uri);
        SQLiteOpenHelper sQLiteOpenHelper = this.helpers.get(Integer.valueOf(match));
        if (sQLiteOpenHelper == null) {
            return ContentUris.withAppendedId(uri, -1L);
        }
        SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
        String str = this.tableNames.get(Integer.valueOf(match));
        if (writableDatabase == null || str == null) {
            return ContentUris.withAppendedId(uri, -1L);
        }
        return ContentUris.withAppendedId(uri, writableDatabase.insert(str, null, contentValues));
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        // Set first because addTable reads it when registering each path.
        this.authority = "com.amap.android.uptunnel.dbPersistent";
        // The cast throws ClassCastException unless this provider is a TunnelPersistence.
        TunnelPersistence persistence = (TunnelPersistence) this;
        // All five tables share this one helper, so they live in the same database.
        DbHelper helper = new DbHelper(TunnelPersistence.appContext);
        persistence.store = helper;
        persistence.addTable(1, "count", helper);
        persistence.addTable(2, "event", helper);
        persistence.addTable(3, "key_log", helper);
        persistence.addTable(4, "log", helper);
        persistence.addTable(5, "data_block", helper);
        return false;
    }

    /**
     * Delegates to safeQuery, passing null in place of the selection arguments and the limit.
     */
    public Cursor queryDefault(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return safeQuery(uri, strArr, str, null, str2, null);
    }

    /**
     * Builds the query with SQLiteQueryBuilder on the matched table, with no group-by or having;
     * str2 is the sort order and str3 the limit. Exceptions propagate, unlike safeQuery, which
     * returns null for them.
     */
    public Cursor queryTable(Uri uri, String[] strArr, String str, String[] strArr2, String str2, String str3) {
        requireNonNull(uri, "uri");
        int match = this.uriMatcher.match(uri);
        SQLiteOpenHelper sQLiteOpenHelper = this.helpers.get(Integer.valueOf(match));
        if (sQLiteOpenHelper == null) {
            return null;
        }
        SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
        String str4 = this.tableNames.get(Integer.valueOf(match));
        if (writableDatabase == null || str4 == null) {
            return null;
        }
        SQLiteQueryBuilder sQLiteQueryBuilder = new SQLiteQueryBuilder();
        sQLiteQueryBuilder.setTables(str4);
        return sQLiteQueryBuilder.query(writableDatabase, strArr, str, strArr2, null, null, str2, str3);
    }

    public Cursor safeQuery(Uri uri, String[] strArr, String str, String[] strArr2, String str2, String str3) {
        requireNonNull(uri, "uri");
        try {
            int match = this.uriMatcher.match(uri);
            SQLiteOpenHelper sQLiteOpenHelper = this.helpers.get(Integer.valueOf(match));
            if (sQLiteOpenHelper == null) {
                return null;
            }
            SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
            String str4 = this.tableNames.get(Integer.valueOf(match));
            if (writableDatabase != null && str4 != null) {
                SQLiteQueryBuilder sQLiteQueryBuilder = new SQLiteQueryBuilder();
                sQLiteQueryBuilder.setTables(str4);
                return sQLiteQueryBuilder.query(writableDatabase, strArr, str, strArr2, null, null, str2, str3);
            }
        } catch (Exception unused) {
        }
        return null;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        requireNonNull(uri, "uri");
        int match = this.uriMatcher.match(uri);
        SQLiteOpenHelper sQLiteOpenHelper = this.helpers.get(Integer.valueOf(match));
        if (sQLiteOpenHelper == null) {
            return 0;
        }
        SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
        String str2 = this.tableNames.get(Integer.valueOf(match));
        if (writableDatabase == null || str2 == null) {
            return 0;
        }
        return writableDatabase.update(str2, contentValues, str, strArr);
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return queryTable(uri, strArr, str, strArr2, str2, null);
    }
}
