/*
 * Lists watched videos with a cover, a name and the watch time. When editMode is on, it also shows
 * a per-row selection toggle whose checked icon follows each entity's isSelect flag.
 */
package com.video.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.db.entity.HistoryVideoEntity;

import app.callbacks.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class HistoryAdapter extends BaseQuickAdapter<HistoryVideoEntity, BaseViewHolder> {
    /**
     * Read on every bind. After changing it, the list must be re-bound for the edit buttons to
     * appear or hide.
     */
    public boolean editMode;

    public HistoryAdapter(ArrayList<HistoryVideoEntity> data) {
        super(R.layout.item_history_play,data);
        // Clicks on the edit button area go to the child-click listener, which receives the row
        // position.
        addChildClickViewIds(R.id.edit_button_fl);
    }

    @Override
    public void convert(BaseViewHolder holder, HistoryVideoEntity item) {
        ImageView cover = (ImageView) holder.getView(R.id.cover_iv);
        ImageLoader.loadSizedImage(cover,item.pic);
        BaseViewHolder ph = holder.setText(R.id.video_name_tv, item.name);
        // The data field is used directly as epoch milliseconds, with no seconds scaling.
        long milles = item.data;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String dataStr = sdf.format(new Date(milles));
        // The edit button is gone unless editMode is true.
        ph.setText(R.id.watch_time_tv, dataStr).setGone(R.id.edit_button_fl, !editMode);
        holder.setBackgroundResource(R.id.edit_button_iv, item.isSelect? R.drawable.xmys_icon_checked: R.drawable.xmys_icon_check_normal);
    }
}
