/*
 * Behaves as a GridLayoutManager, except that any exception during child layout is caught,
 * printed, sent to analytics as "event_list_index_error" and logged. The RecyclerView therefore
 * keeps running instead of crashing.
 */
package com.video.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.context.AppContextHolder;

import com.umeng.analytics.MobclickAgent;

public final class WrapGridLayoutManager extends GridLayoutManager {
    public WrapGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Swallow layout inconsistencies and report them to analytics
            e.printStackTrace();
            String localizedMessage = e.getLocalizedMessage();
            // A null message is replaced with "unknown" so the event and the log always carry
            // text.
            if (localizedMessage == null) {
                localizedMessage = "unknown";
            }
            // WrapLinearLayoutManager uses the same event name, so failures from both managers are
            // counted together.
            MobclickAgent.onEvent(AppContextHolder.appContext, "event_list_index_error", localizedMessage);
            Log.d("analysis", "event_list_index_error -> " + localizedMessage);
        }
    }
}
