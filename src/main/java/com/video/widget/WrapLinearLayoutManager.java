/*
 * Wraps LinearLayoutManager so that an exception thrown while laying out children is caught,
 * printed, reported to analytics and logged instead of propagating.
 */
package com.video.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.context.AppContextHolder;

import com.umeng.analytics.MobclickAgent;

public final class WrapLinearLayoutManager extends LinearLayoutManager {
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Swallow layout inconsistencies and report them to analytics
            e.printStackTrace();
            String localizedMessage = e.getLocalizedMessage();
            // A null message becomes "unknown" before it is reported.
            if (localizedMessage == null) {
                localizedMessage = "unknown";
            }
            MobclickAgent.onEvent(AppContextHolder.appContext, "event_list_index_error", localizedMessage);
            Log.d("analysis", "event_list_index_error -> " + localizedMessage);
        }
    }

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    // Flagged arguments fall back to vertical orientation and no reverse layout
    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int defaultsMask) {
        // Bit 2 forces orientation 1, which is VERTICAL, and bit 4 forces reverseLayout to false,
        // while other bits are ignored. For example, mask 6 with HORIZONTAL and true gives a
        // vertical, non-reversed manager, and mask 0 keeps both arguments.
        super(context, (defaultsMask & 2) != 0 ? 1 : orientation, (defaultsMask & 4) != 0 ? false : reverseLayout);
    }
}
