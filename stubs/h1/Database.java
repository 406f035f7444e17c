// Stand-in: alias of androidx.sqlite.db.SupportSQLiteDatabase under the renamed name h1.Database
package h1;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface Database extends SupportSQLiteDatabase {
}
