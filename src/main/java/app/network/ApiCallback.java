/*
 * Result callback: onSuccess gets the typed result, and onError gets the failure as a message
 * string.
 */
package app.network;

public interface  ApiCallback<T> {

    void onSuccess(T result);

    void onError(String e);
}
