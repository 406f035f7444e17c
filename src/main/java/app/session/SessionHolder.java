/*
 * Contract giving access to a session's RequestOptions and ViewModelScopeHelper.
 */
package app.session;

import lifecycle.ViewModelScopeHelper;

public interface SessionHolder {
    RequestOptions getOptions();

    ViewModelScopeHelper getHandler();
}
