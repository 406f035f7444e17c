/*
 * Shows search results with a cover, a name and one status line. For category 1 the status line
 * holds a positive score in orange. Other categories show the update-progress text in grey. In any
 * other case the line is left blank.
 */
package com.video.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.db.entity.VideoDetailModel;

import app.data.context.AppContextHolder;

import app.callbacks.ImageLoader;

import java.util.ArrayList;

public final class SearchResultAdapter extends BaseQuickAdapter<VideoDetailModel, BaseViewHolder> implements LoadMoreModule {
    public SearchResultAdapter(ArrayList<VideoDetailModel> data) {
        super(R.layout.item_search_result,data);
    }

    @Override
    public void convert(BaseViewHolder holder, VideoDetailModel item) {
        ImageView videoIv = (ImageView) holder.getView(R.id.video_cover_iv);
        // Uses loadImage here, unlike the sized loader used by the other list adapters.
        ImageLoader.loadImage(videoIv,item.pic);
        // colorRes holds a resolved color value, not a resource id. It stays 0 when no Resources
        // are available.
        int colorRes = 0;
        // The status text is cleared first because row views are reused. Without it, a blank row
        // could show an older row's score or progress.
        holder.setText(R.id.update_progress_tv, "");
        if (item.category==1) {
            // A score of 0 or less leaves the line empty for category 1. For example, 7.5 shows
            // "7.5" and 0.0 shows nothing.
            if (item.score>0f) {
                BaseViewHolder mg = holder.setText(R.id.update_progress_tv, String.valueOf(item.score));
                Resources res = AppContextHolder.appContext.getResources();
                if (res != null) {
                    Context mContext = AppContextHolder.appContext;
                    colorRes = res.getColor(R.color.cFF6D2F, mContext.getTheme());
                }
                mg.setTextColor(R.id.update_progress_tv,colorRes);
            }
        } else if (!TextUtils.isEmpty(item.update_progress)) {
            BaseViewHolder mg = holder.setText(R.id.update_progress_tv, item.update_progress);
            Resources res = AppContextHolder.appContext.getResources();
            if (res != null) {
                Context mContext = AppContextHolder.appContext;
                colorRes = res.getColor(R.color.c9C9C9C, mContext.getTheme());
            }
            mg.setTextColor(R.id.update_progress_tv,colorRes);

        }
        holder.setText(R.id.video_name_tv,item.name);
    }
}
