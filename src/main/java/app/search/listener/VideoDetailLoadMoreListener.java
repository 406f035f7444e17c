/*
 * Load-more hook for the result list that calls requestSearchResults, the same request
 * VideoDetailRefreshRunnable makes.
 */
package app.search.listener;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * 加载更多监听器
 */
public final class VideoDetailLoadMoreListener implements OnLoadMoreListener {
    public final SearchResultFragment fragment;

    @Override
    public final void onLoadMore() {
        fragment.requestSearchResults();
    }

    public VideoDetailLoadMoreListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }
}
