/*
 * Opens the detail screen when a child view inside a result row is tapped. The row's
 * VideoDetailModel is taken from the fragment's adapter by position, and its id goes to
 * VideoDetailActivity.startVideoDetail. requireContext throws if the fragment is no longer
 * attached.
 */
package app.search.listener;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.video.VideoDetailActivity;
import com.video.common.db.entity.VideoDetailModel;

/**
 * 列表子项点击监听
 */
public final class VideoDetailChildClickListener implements OnItemChildClickListener {
    public final SearchResultFragment fragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VideoDetailActivity.Companion launcher = VideoDetailActivity.Companion;
        Context context = fragment.requireContext();
        launcher.startVideoDetail(context, ((VideoDetailModel) fragment.getAdapter().getData().get(position)).id);
    }

    public VideoDetailChildClickListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }
}
