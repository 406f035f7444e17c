/*
 * Opens the video detail screen for a tapped list item. The click position indexes the stored
 * adapter's current data, the item is cast to CommonModel, and its id is widened to long and
 * passed to startVideoDetail with the album activity as the launching context.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.AlbumActivity;
import com.video.VideoDetailActivity;
import com.video.adapter.CategoryListAdapter;
import com.video.common.bean.CommonModel;

public final class AlbumItemClickListener implements OnItemClickListener {
    public final AlbumActivity album;
    public final CategoryListAdapter adapter;

    public AlbumItemClickListener(AlbumActivity albumActivity, CategoryListAdapter categoryListAdapter) {
        this.album = albumActivity;
        this.adapter = categoryListAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BaseQuickAdapter listAdapter = this.adapter;
        // The adapter passed to this method is ignored in favour of the stored one. The position
        // must lie within its data or get throws, and an item that is not a CommonModel throws
        // ClassCastException.
        CommonModel model = (CommonModel) listAdapter.getData().get(position);
        VideoDetailActivity.Companion.startVideoDetail(this.album, (long) model.getId());
    }
}
