/*
 * Opens the detail screen for a tapped result row the same way VideoDetailChildClickListener does,
 * but for the whole row. The VideoDetailModel at that position in the fragment's adapter supplies
 * the id. requireContext throws if the fragment is detached.
 */
package app.search.listener;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.VideoDetailActivity;
import com.video.common.db.entity.VideoDetailModel;

/**
 * 列表项点击监听
 */
public final class VideoDetailItemClickListener implements OnItemClickListener {
    public final SearchResultFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoDetailActivity.Companion launcher = VideoDetailActivity.Companion;
        Context context = fragment.requireContext();
        launcher.startVideoDetail(context, ((VideoDetailModel) fragment.getAdapter().getData().get(position)).id);
    }

    public VideoDetailItemClickListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }
}
