/*
 * Plain callback with no arguments; ParseResultListener maps both of its methods onto its own
 * names.
 */
package app.download;

/**
 * Result of preparing one download: M3u8DownloadTask reports success once the request is handed
 * to a download service, failure otherwise.
 */
public interface DownloadCallback {
    void onSuccess();

    void onFailure();
}
