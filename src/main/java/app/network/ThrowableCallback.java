/*
 * Result callback like ApiCallback, except that onError receives the Throwable rather than a
 * message string.
 */
package app.network;

/**
 * 直接返回异常
 *
 */

public interface  ThrowableCallback<T> {

    void onSuccess(T t);

    void onError(Throwable e);

}
