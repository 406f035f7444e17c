// Stand-in: alias of androidx.room.util.TableInfo (+ Column, Index) under the renamed name roomutil.TableInfo
package roomutil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import sqlite.SupportSQLiteDatabase;

public final class TableInfo {
    public final androidx.room.util.TableInfo real;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public TableInfo(String name, Map columns, Set foreignKeys, Set<Index> indices) {
        Map<String, androidx.room.util.TableInfo.Column> realColumns = new HashMap<String, androidx.room.util.TableInfo.Column>();
        for (Object entry : columns.entrySet()) {
            Map.Entry<String, Column> column = (Map.Entry<String, Column>) entry;
            realColumns.put(column.getKey(), column.getValue().real);
        }
        // Unlike Room, which accepts null indices and then skips index comparison in equals, a
        // null set throws NullPointerException here and an empty one is always compared.
        Set<androidx.room.util.TableInfo.Index> realIndices = new HashSet<androidx.room.util.TableInfo.Index>();
        for (Index index : indices) {
            realIndices.add(index.real);
        }
        this.real = new androidx.room.util.TableInfo(name, realColumns,
                (Set<androidx.room.util.TableInfo.ForeignKey>) foreignKeys, realIndices);
    }

    private TableInfo(androidx.room.util.TableInfo real) {
        this.real = real;
    }

    public static TableInfo read(SupportSQLiteDatabase db, String tableName) {
        return new TableInfo(androidx.room.util.TableInfo.read(db.real, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableInfo && real.equals(((TableInfo) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    public static final class Column {
        public final androidx.room.util.TableInfo.Column real;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            this.real = new androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue,
                    createdFrom);
        }
    }

    public static final class Index {
        public final androidx.room.util.TableInfo.Index real;

        private Index(androidx.room.util.TableInfo.Index real) {
            this.real = real;
        }
    }
}
