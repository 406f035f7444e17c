/*
 * Handles a tap on a whole favorites row. It always toggles the row's selection and redraws it. It
 * then opens the video detail screen for that row's videoId only when the bottom info layout is
 * not visible.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.FavoriteActivity;
import com.video.VideoDetailActivity;
import com.video.common.db.entity.FavoriteEntity;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteItemClickListener implements OnItemClickListener {
    public final FavoriteActivity activity;

    public FavoriteItemClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View it, int position) {
        FavoriteActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(it, "$noName_1");
        FavoriteActivity.toggleSelection(activity, (FavoriteEntity) activity.getAdapter().getData().get(position));
        activity.getAdapter().notifyItemChanged(position);
        // Visibility 0 is View.VISIBLE, so a tap opens details in every state except when the
        // bottom layout is showing, and in that state it only changes the selection.
        if (activity.getBinding().bottomInfoLayout.getVisibility() != 0) {
            VideoDetailActivity.Companion.startVideoDetail(activity, ((FavoriteEntity) activity.getAdapter().getData().get(position)).videoId);
        }
    }
}
