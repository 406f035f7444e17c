package app.db;

import com.video.common.db.entity.LoginModel;

/**
 * getLogin reads only the first row and returns null when login is empty.
 */
public interface LoginDao {

    LoginModel getLogin();
}
