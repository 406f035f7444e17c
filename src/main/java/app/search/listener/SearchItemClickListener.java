/*
 * Re-runs a search from the history list. The tapped position indexes the fragment's history
 * adapter, whose entries are plain Strings, and that text goes to SearchActivity.search. The
 * fragment must be attached to a SearchActivity, or the cast fails.
 */
package app.search.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.SearchActivity;
import com.video.fragment.SearchBaseFragment;

/**
 * 历史数据点击监听器
 */
public final class SearchItemClickListener implements OnItemClickListener {
    public final SearchBaseFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((SearchActivity) fragment.requireActivity()).search(
                (String) fragment.getHistoryAdapter().getData().get(position)
        );
    }

    public SearchItemClickListener(SearchBaseFragment fragment) {
        this.fragment = fragment;
    }
}
