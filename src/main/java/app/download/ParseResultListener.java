/*
 * Adapter interface: implementers write only onParseSuccess and onParseFailed, and the default
 * methods route DownloadCallback's two calls to them one to one.
 */
package app.download;

/**
 * The download managers' form of DownloadCallback: a prepared download is a parse success, a
 * failed one a parse failure.
 */
public interface ParseResultListener extends DownloadCallback {
    void onParseSuccess();

    void onParseFailed();

    @Override
    default void onSuccess() {
        onParseSuccess();
    }

    @Override
    default void onFailure() {
        onParseFailed();
    }
}
