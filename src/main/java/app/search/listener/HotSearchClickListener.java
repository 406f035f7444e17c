/*
 * Turns a tap on a hot-search entry into a search. The entry at the tapped position in the
 * fragment's hot adapter is read as a HotSearchItem, and its name goes to SearchActivity.search.
 * The host activity must be a SearchActivity, or the cast fails.
 */
package app.search.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.SearchActivity;
import com.video.common.db.entity.HotSearchItem;
import com.video.fragment.SearchBaseFragment;

/**
 * 热搜点击监听器
 */
public final class HotSearchClickListener implements OnItemClickListener {
    public final SearchBaseFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((SearchActivity) fragment.requireActivity()).search(
                ((HotSearchItem) fragment.getHotAdapter().getData().get(position)).name
        );
    }

    public HotSearchClickListener(SearchBaseFragment fragment) {
        this.fragment = fragment;
    }
}
