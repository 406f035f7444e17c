/*
 * Delayed task posted by SearchClearClickListener that asks the fragment to load the hot-search
 * list again.
 */
package app.search.listener;

import com.video.fragment.SearchBaseFragment;

/**
 * 刷新任务
 */
public final class SearchRefreshRunnable implements Runnable {
    public final SearchBaseFragment fragment;

    @Override
    public final void run() {
        fragment.loadHotSearch();
    }

    public SearchRefreshRunnable(SearchBaseFragment fragment) {
        this.fragment = fragment;
    }
}
