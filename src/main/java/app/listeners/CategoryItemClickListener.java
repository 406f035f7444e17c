/*
 * Opens video details from a tapped row of the category list. The click position indexes the
 * activity adapter's current data, and that item's id is passed to VideoDetailActivity.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.CategoryActivity;
import com.video.VideoDetailActivity;
import com.video.common.bean.CommonModel;

import android.view.View;

public final class CategoryItemClickListener implements OnItemClickListener {
    public final CategoryActivity activity;

    public CategoryItemClickListener(CategoryActivity categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CategoryActivity activity = this.activity;
        // The position must be within the adapter's data. Each item is cast to CommonModel, and
        // its id is widened to long.
        VideoDetailActivity.Companion.startVideoDetail(activity, (long) ((CommonModel) activity.getAdapter().getData().get(position)).getId());
    }
}
