/*
 * Supplies the column names and a create-if-absent statement for a table of typed blob values with
 * time and size columns.
 */
package app.geo.tracking;

import app.util.text.StringFormatter;

public class TableSchema {
   public static final String[] COLUMNS = new String[]{"ID", "type", "value", "time", "size"};

   public static String createTableSql(String tableName) {
      return StringFormatter.format("create table if not exists ", tableName, " (ID integer PRIMARY KEY AUTOINCREMENT NOT NULL, type integer, value blob, time long, size integer);");
   }
}
