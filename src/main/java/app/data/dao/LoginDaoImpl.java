/*
 * Reads the stored login record from the login table; this DAO has no insert or delete. getLogin
 * looks up all thirteen columns, then copies the first row into a new LoginModel field by field.
 * It returns null when the table is empty.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.video.common.db.entity.LoginModel;

public final class LoginDaoImpl implements LoginDao {
    /**
     * The only state; getLogin runs its assertion and its query against it.
     */
    public final RoomDatabase database;

    public LoginDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public LoginModel getLogin() {
        // There is no ORDER BY, so when there are several rows, whichever one SQLite returns first
        // is used.
        final String _sql = "SELECT * FROM login";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // All lookups run before the row is read, so a missing column throws even on an empty
            // table.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(cursor, "success");
            final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(cursor, "msg");
            final int _cursorIndexOfUnlockDays = CursorUtil.getColumnIndexOrThrow(cursor, "unlockDays");
            final int _cursorIndexOfDaysNeeded = CursorUtil.getColumnIndexOrThrow(cursor, "daysNeeded");
            final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(cursor, "checkInTime");
            final int _cursorIndexOfSignIn = CursorUtil.getColumnIndexOrThrow(cursor, "signIn");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            final int _cursorIndexOfAoe = CursorUtil.getColumnIndexOrThrow(cursor, "aoe");
            final int _cursorIndexOfDiff = CursorUtil.getColumnIndexOrThrow(cursor, "diff");
            final int _cursorIndexOfThirdLoginType = CursorUtil.getColumnIndexOrThrow(cursor, "thirdLoginType");

            LoginModel _result = null;
            if (cursor.moveToFirst()) {
                _result = new LoginModel();
                _result._id = cursor.getLong(_cursorIndexOfId);
                // The text columns success, msg, avatar, token, username and aoe are checked with
                // isNull, so a NULL becomes a null field.
                if (cursor.isNull(_cursorIndexOfSuccess)) {
                    _result.success = null;
                } else {
                    _result.success = cursor.getString(_cursorIndexOfSuccess);
                }
                if (cursor.isNull(_cursorIndexOfMsg)) {
                    _result.msg = null;
                } else {
                    _result.msg = cursor.getString(_cursorIndexOfMsg);
                }
                // Numeric columns such as unlockDays, daysNeeded, checkInTime, diff and
                // thirdLoginType are read directly, with no null check.
                _result.unlockDays = cursor.getInt(_cursorIndexOfUnlockDays);
                _result.daysNeeded = cursor.getInt(_cursorIndexOfDaysNeeded);
                _result.checkInTime = cursor.getLong(_cursorIndexOfCheckInTime);
                final boolean _tmpSignIn;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfSignIn);
                // signIn is stored as an integer; any non-zero value reads as true.
                _tmpSignIn = _tmp != 0;
                _result.signIn = _tmpSignIn;
                if (cursor.isNull(_cursorIndexOfAvatar)) {
                    _result.avatar = null;
                } else {
                    _result.avatar = cursor.getString(_cursorIndexOfAvatar);
                }
                if (cursor.isNull(_cursorIndexOfToken)) {
                    _result.token = null;
                } else {
                    _result.token = cursor.getString(_cursorIndexOfToken);
                }
                if (cursor.isNull(_cursorIndexOfUsername)) {
                    _result.username = null;
                } else {
                    _result.username = cursor.getString(_cursorIndexOfUsername);
                }
                if (cursor.isNull(_cursorIndexOfAoe)) {
                    _result.aoe = null;
                } else {
                    _result.aoe = cursor.getString(_cursorIndexOfAoe);
                }
                _result.diff = cursor.getLong(_cursorIndexOfDiff);
                _result.thirdLoginType = cursor.getInt(_cursorIndexOfThirdLoginType);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are freed even if a read throws.
            cursor.close();
            _statement.release();
        }
    }
}
