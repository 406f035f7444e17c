/*
 * Handles taps on the favorites list, both on whole rows and on child views. Every tap toggles the
 * tapped FavoriteEntity in the activity's selection and redraws that row. A row tap also opens the
 * video detail page, unless bottomInfoLayout is showing.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.FavoriteActivity;
import com.video.VideoDetailActivity;
import com.video.common.db.entity.FavoriteEntity;

public final class FavoriteItemListener implements OnItemChildClickListener, OnItemClickListener {
    public final FavoriteActivity activity;

    /**
     * The int argument is accepted but not stored.
     */
    public FavoriteItemListener(FavoriteActivity favoriteActivity, int i) {
        this.activity = favoriteActivity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the entity in the adapter's current data by position, so position must lie
        // within that list.
        FavoriteActivity.toggleSelection(this.activity, (FavoriteEntity) this.activity.getAdapter().getData().get(position));
        this.activity.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FavoriteActivity.toggleSelection(this.activity, (FavoriteEntity) this.activity.getAdapter().getData().get(position));
        // The row is redrawn before any navigation, so its selection state is current when the
        // user returns.
        this.activity.getAdapter().notifyItemChanged(position);
        // Outside of edit mode a click opens the video
        if (this.activity.getBinding().bottomInfoLayout.getVisibility() != 0) {
            VideoDetailActivity.startVideoDetail(this.activity, ((FavoriteEntity) this.activity.getAdapter().getData().get(position)).videoId);
        }
    }
}
