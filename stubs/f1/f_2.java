// Stand-in: alias of androidx.room.util.TableInfo (+ Column, Index) under the renamed name f1.f_2
package f1;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class f_2 {
    public final TableInfo real;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public f_2(String name, Map<String, a_2> columns, Set foreignKeys, Set<d_2> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<String, TableInfo.Column>();
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().real);
        }
        Set<TableInfo.Index> realIndices = new HashSet<TableInfo.Index>();
        for (d_2 index : indices) {
            realIndices.add(index.real);
        }
        this.real = new TableInfo(name, realColumns, (Set<TableInfo.ForeignKey>) foreignKeys, realIndices);
    }

    private f_2(TableInfo real) {
        this.real = real;
    }

    /** TableInfo.read */
    public static f_2 a(h1.a_2 db, String tableName) {
        return new f_2(TableInfo.read(db.real, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && real.equals(((f_2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    /** TableInfo.Column */
    public static final class a_2 {
        public final TableInfo.Column real;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            this.real = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    /** TableInfo.Index */
    public static final class d_2 {
        public final TableInfo.Index real;

        public d_2(String name, boolean unique, List<String> columns, List<String> orders) {
            this.real = new TableInfo.Index(name, unique, columns, orders);
        }
    }
}
