/*
 * Reads the stored login record from the login table; this DAO only queries and has no insert or
 * delete. getLogin maps the first row the cursor returns into a LoginModel. It copies nullable
 * text columns only when they are not NULL, reads numeric columns directly and turns signIn from
 * an integer into a boolean. An empty table gives null.
 */
package app.db;

import android.database.Cursor;

import com.video.common.db.entity.LoginModel;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoginDaoImpl implements LoginDao {
  public final RoomDatabase __db;

  public LoginDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public LoginModel getLogin() {
    // There is no WHERE or ORDER BY, so with several rows only the first one returned is used.
    final String _sql = "SELECT * FROM login";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    LoginModel _result;
    try {
      // All thirteen column indexes are resolved before moveToFirst, so a schema that lacks any of
      // these names throws even on an empty table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfUnlockDays = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockDays");
      final int _cursorIndexOfDaysNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "daysNeeded");
      final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInTime");
      final int _cursorIndexOfSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "signIn");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfAoe = CursorUtil.getColumnIndexOrThrow(_cursor, "aoe");
      final int _cursorIndexOfDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "diff");
      final int _cursorIndexOfThirdLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdLoginType");
      if(_cursor.moveToFirst()) {
        _result = new LoginModel();
        _result._id = _cursor.getLong(_cursorIndexOfId);
        // Text columns are checked with isNull first, so a NULL stays null in the model instead of
        // going through getString.
        if (_cursor.isNull(_cursorIndexOfSuccess)) {
          _result.success = null;
        } else {
          _result.success = _cursor.getString(_cursorIndexOfSuccess);
        }
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _result.msg = null;
        } else {
          _result.msg = _cursor.getString(_cursorIndexOfMsg);
        }
        // Numeric columns are read with no NULL check: unlockDays and daysNeeded as int,
        // checkInTime and diff as long.
        _result.unlockDays = _cursor.getInt(_cursorIndexOfUnlockDays);
        _result.daysNeeded = _cursor.getInt(_cursorIndexOfDaysNeeded);
        _result.checkInTime = _cursor.getLong(_cursorIndexOfCheckInTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSignIn);
        // Any non-zero stored value means true; for example, 1 or 2 give true and 0 gives false.
        _result.signIn = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _result.avatar = null;
        } else {
          _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _result.token = null;
        } else {
          _result.token = _cursor.getString(_cursorIndexOfToken);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.username = null;
        } else {
          _result.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfAoe)) {
          _result.aoe = null;
        } else {
          _result.aoe = _cursor.getString(_cursorIndexOfAoe);
        }
        _result.diff = _cursor.getLong(_cursorIndexOfDiff);
        _result.thirdLoginType = _cursor.getInt(_cursorIndexOfThirdLoginType);
      } else {
        // Null means the table has no rows.
        _result = null;
      }
    } finally {
      // The cursor and the pooled statement are released in finally, even if a read throws.
      _cursor.close();
      _statement.release();
    }
    return _result;
  }
}
