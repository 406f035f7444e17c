/*
 * On click, calls showLoading on fragment.binding.g and then posts a SearchRefreshRunnable on that
 * same view. The runnable reloads the hot searches 500 ms later on the main thread.
 */
package app.search.listener;

import android.view.View;

import com.video.fragment.SearchBaseFragment;

/**
 * 点击后显示加载并延迟重新加载
 */
public final class SearchClearClickListener implements View.OnClickListener {
    public final SearchBaseFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.binding.g.showLoading();
        fragment.binding.g.postDelayed(new SearchRefreshRunnable(fragment), 500L);
    }

    public SearchClearClickListener(SearchBaseFragment fragment) {
        this.fragment = fragment;
    }
}
