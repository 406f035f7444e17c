/*
 * Handles a tap on a child view inside a favorites row by passing that row's FavoriteEntity to
 * FavoriteActivity.toggleSelection and then redrawing only that row.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.video.FavoriteActivity;
import com.video.common.db.entity.FavoriteEntity;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteItemChildClickListener implements OnItemChildClickListener {
    public final FavoriteActivity activity;

    public FavoriteItemChildClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View it, int position) {
        FavoriteActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(it, "$noName_1");
        FavoriteActivity.toggleSelection(activity, (FavoriteEntity) activity.getAdapter().getData().get(position));
        // Rebinds just this position so the row shows its new state; unlike the whole-row click
        // listener, this one never opens the detail screen.
        activity.getAdapter().notifyItemChanged(position);
    }
}
