/*
 * Handles clicks on child views inside history list rows. It passes the clicked HistoryVideoEntity
 * to the activity's toggleSelection and then redraws that single row.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.video.HistoryActivity;
import com.video.common.db.entity.HistoryVideoEntity;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItemChildClickListener implements OnItemChildClickListener {
    public final HistoryActivity activity;

    public HistoryItemChildClickListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        HistoryActivity historyActivity = this.activity;
        int i2 = HistoryActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(historyActivity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        historyActivity.toggleSelection((HistoryVideoEntity) historyActivity.getAdapter().getData().get(i));
        // Only position i is notified, so the redraw reflects this row's state after
        // toggleSelection has run and leaves every other row untouched.
        historyActivity.getAdapter().notifyItemChanged(i);
    }
}
