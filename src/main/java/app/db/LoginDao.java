package app.db;

import com.video.common.db.entity.LoginModel;

/**
 * getLogin reads only the first row and returns null when login is empty.
 */
public interface LoginDao {

    LoginModel getLogin();

    /** getLogin under the name the home genre grid's click handler calls. */
    default LoginModel query() {
        return getLogin();
    }
}
