/*
 * One callback reporting either an error message or a typed result.
 */
package app.net;

public interface MessageCallback<T> {

    void onError(String message);

    void onSuccess(T response);

}
