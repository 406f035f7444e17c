/*
 * Handles taps on rows of the watch history list. Each tap toggles that entry's selection and
 * redraws its row, and the tap also opens the video details unless the bottom edit bar is visible.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.HistoryActivity;
import com.video.VideoDetailActivity;
import com.video.common.db.entity.HistoryVideoEntity;

public final class HistoryItemClickListener implements OnItemClickListener {
    public final HistoryActivity activity;

    public HistoryItemClickListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HistoryActivity activity = this.activity;
        activity.toggleSelection((HistoryVideoEntity) activity.getAdapter().getData().get(position));
        // Only the tapped row is rebound, so its selected state updates without refreshing the
        // whole list.
        activity.getAdapter().notifyItemChanged(position);
        // Only open the details when the edit bar is not shown.
        if (activity.getBinding().bottomInfoLl.getVisibility() != 0) {
            // The detail screen is keyed by the entry's videoId field, read again from the same
            // position.
            VideoDetailActivity.Companion.startVideoDetail(activity, ((HistoryVideoEntity) activity.getAdapter().getData().get(position)).videoId);
        }
    }
}
