/*
 * Supplies the load-more footer for a BaseRecyclerViewAdapterHelper list. getRootView inflates
 * item_load_more, and each state getter returns the child view the base class shows while loading,
 * after a load completes, when no more data exists, and after a failure.
 */
package home.view;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;

public final class HomeLoadMoreView extends BaseLoadMoreView {
    @Override // com.chad.library.adapter.base.loadmore.BaseLoadMoreView
    public View getRootView(ViewGroup parent) {
        return AdapterUtilsKt.getItemView(parent, R.layout.item_load_more);
    }

    @Override // com.chad.library.adapter.base.loadmore.BaseLoadMoreView
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.loadingView);
    }

    @Override // com.chad.library.adapter.base.loadmore.BaseLoadMoreView
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.loadComplete);
    }

    @Override // com.chad.library.adapter.base.loadmore.BaseLoadMoreView
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.loadEnd);
    }

    @Override // com.chad.library.adapter.base.loadmore.BaseLoadMoreView
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.tvFail);
    }
}
