/*
 * Handles taps on the history list. A child tap and a row tap both toggle the tapped entry's
 * selection and redraw that row. A row tap also opens the video when the bottom button group is
 * hidden, choosing the tube screen or the detail screen from a global mode flag.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.HistoryActivity;
import com.video.VideoDetailActivity;
import com.video.VideoTubeActivity;
import com.video.base.BaseApplication;
import com.video.common.db.entity.HistoryVideoEntity;

public final class HistoryItemListener implements OnItemChildClickListener, OnItemClickListener {
    public final HistoryActivity activity;

    /**
     * variant is accepted but not stored, so every instance behaves the same.
     */
    public HistoryItemListener(HistoryActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter ignoredAdapter, View ignoredChild, int position) {
        // position indexes the adapter's current data, and the cast expects every item to be a
        // HistoryVideoEntity.
        activity.toggleSelection((HistoryVideoEntity) activity.getAdapter().getData().get(position));
        activity.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter ignoredAdapter, View ignoredItem, int position) {
        activity.toggleSelection((HistoryVideoEntity) activity.getAdapter().getData().get(position));
        // The toggle also runs on a tap that goes on to open the video, so selection state changes
        // on a normal tap as well.
        activity.getAdapter().notifyItemChanged(position);
        // The video is opened only while the button group is not shown
        if (activity.getBinding().bottomInfoLl.getVisibility() != View.VISIBLE) {
            Long videoId = ((HistoryVideoEntity) activity.getAdapter().getData().get(position)).videoId;
            // A missing id is sent as 0 rather than leaving the extra out.
            long id = videoId == null ? 0L : videoId.longValue();
            Intent intent;
            // isTubeMode is read at tap time, so a change of mode takes effect on the next tap.
            if (BaseApplication.isTubeMode) {
                intent = new Intent(activity, VideoTubeActivity.class);
            } else {
                intent = new Intent(activity, VideoDetailActivity.class);
            }
            intent.putExtra("videoId", id);
            activity.startActivity(intent);
        }
    }
}
