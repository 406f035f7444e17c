/*
 * Like MessageCallback, except errors arrive as the Throwable itself.
 */
package app.net;

public interface ThrowableCallback<T> {

    void onError(Throwable throwable);

    void onSuccess(T response);

}
