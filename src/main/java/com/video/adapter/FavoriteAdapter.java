/*
 * Binds favourite entries into the history-row layout with a cover, name, timestamp and edit
 * checkbox. The checkbox frame is registered as a child-click target, so taps on it reach the
 * adapter's child-click listener. The frame is gone unless editMode is set.
 */
package com.video.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.db.entity.FavoriteEntity;

import app.callbacks.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class FavoriteAdapter extends BaseQuickAdapter<FavoriteEntity, BaseViewHolder> {
    public boolean editMode;

    public FavoriteAdapter(ArrayList<FavoriteEntity> arrayList) {
        super(R.layout.item_history_play, arrayList);
        addChildClickViewIds(Integer.valueOf(R.id.edit_button_fl));
    }

    @Override
    public void convert(BaseViewHolder holder, FavoriteEntity item) {
        FavoriteEntity favoriteEntity = (FavoriteEntity) item;
        Object view = holder.getView(R.id.cover_iv);
        String pic = favoriteEntity.pic;
        ImageLoader.loadSizedImage((ImageView) view, pic);
        BaseViewHolder baseViewHolder = holder.setText(R.id.video_name_tv, favoriteEntity.name);
        long j = favoriteEntity.data;
        // The data field is read as epoch milliseconds and formatted in the device's default time
        // zone and locale, with a new formatter built on each bind.
        String str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(j));
        baseViewHolder.setText(R.id.watch_time_tv, str).setGone(R.id.edit_button_fl, !this.editMode);
        // The entity's isSelect flag picks the checked or the normal checkbox image.
        holder.setBackgroundResource(R.id.edit_button_iv, favoriteEntity.isSelect ? R.drawable.xmys_icon_checked : R.drawable.xmys_icon_check_normal);
    }
}
