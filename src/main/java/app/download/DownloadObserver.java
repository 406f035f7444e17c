package app.download;

/**
 * Two no-argument callbacks, one for a start and one for a stop.
 */
public interface DownloadObserver {
    void onStart();
    void onStop();
}
