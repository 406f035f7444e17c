/*
 * Contract for reading the stored login model; it declares no writes.
 */
package app.data.dao;

import com.video.common.db.entity.LoginModel;

public interface LoginDao {
    LoginModel getLogin();
}
