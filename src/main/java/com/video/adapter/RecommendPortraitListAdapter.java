/*
 * Shows recommended videos in a portrait card with a cover, an update-progress line, a title and a
 * subtitle line.
 */
package com.video.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.bean.CommonModel;

import app.callbacks.ImageLoader;

import java.util.ArrayList;

public final class RecommendPortraitListAdapter extends BaseQuickAdapter<CommonModel, BaseViewHolder> {
    public RecommendPortraitListAdapter(ArrayList<CommonModel> data) {
        super(R.layout.item_video_recommend_p, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CommonModel item) {
        ImageView ivRecommend = (ImageView) holder.getView(R.id.iv_recommend);
        String pic = item.getPic();
        ImageLoader.loadSizedImage(ivRecommend,pic);
        // The setText calls chain on the same holder, so th is holder.
        BaseViewHolder th = holder.setText(R.id.tv_recommend_update, item.getUpdate_progress())
                .setText(R.id.tv_recommend_title, item.getName());
        String sb = item.getSubtitle();
        // The description is used only when the subtitle is null. An empty subtitle is kept and
        // shows blank.
        if (sb==null) sb = item.getDescription();
        th.setText(R.id.tv_recommend_sub, sb);
    }
}
