/*
 * Implements SessionHolder with values fixed at construction; the getters return the stored
 * options and handler references, while timeout and params are read directly from their public
 * final fields.
 */
package app.session;

import lifecycle.ViewModelScopeHelper;

public class SessionImpl implements SessionHolder {
    public final long timeout;
    public final SessionParams params;
    public final ViewModelScopeHelper handler;
    public final RequestOptions options;

    public SessionImpl(long timeout, SessionParams params, ViewModelScopeHelper handler, RequestOptions options, int flags, int mask) {
        this.timeout = timeout;
        this.params = params;
        this.handler = handler;
        this.options = options;
    }

    @Override
    public RequestOptions getOptions() {
        return options;
    }

    @Override
    public ViewModelScopeHelper getHandler() {
        return handler;
    }
}
