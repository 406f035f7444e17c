/*
 * On click, shows loading on fragment.binding.tvMessage and posts a VideoDetailRefreshRunnable.
 * After 500 ms, on the main thread, that runnable requests the search results again.
 */
package app.search.listener;

import android.view.View;

/**
 * 点击后显示加载并延迟重新请求
 */
public final class VideoDetailClearClickListener implements View.OnClickListener {
    public final SearchResultFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.binding.tvMessage.showLoading();
        fragment.binding.tvMessage.postDelayed(new VideoDetailRefreshRunnable(fragment), 500L);
    }

    public VideoDetailClearClickListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }
}
