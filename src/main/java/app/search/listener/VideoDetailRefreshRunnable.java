/*
 * Delayed task posted by VideoDetailClearClickListener that re-issues the search request through
 * requestSearchResults.
 */
package app.search.listener;

/**
 * 启动刷新
 */
public final class VideoDetailRefreshRunnable implements Runnable {
    public final SearchResultFragment fragment;

    @Override
    public final void run() {
        fragment.requestSearchResults();
    }

    public VideoDetailRefreshRunnable(SearchResultFragment fragment) {
        this.fragment = fragment;
    }
}
