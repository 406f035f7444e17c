/*
 * Shows a ranked hot-search list: the keyword name, a 1-based rank number, and a rank color that
 * marks the first three rows.
 */
package com.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.db.entity.HotSearchItem;

import java.util.ArrayList;

public final class HotSearchAdapter extends BaseQuickAdapter<HotSearchItem, BaseViewHolder> {
    public HotSearchAdapter(ArrayList<HotSearchItem> data) {
        super(R.layout.item_hot_search, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HotSearchItem item) {
        int adapterPosition = helper.getLayoutPosition();
        // Picks a color by layout position: 0 gets cD0021B, 1 gets cFF6D2F, 2 gets cFFD9CA and any
        // later position gets c333333.
        int color = adapterPosition != 0 ? adapterPosition != 1 ? adapterPosition != 2 ? R.color.c333333 : R.color.cFFD9CA : R.color.cFF6D2F : R.color.cD0021B;
        // The rank is the position plus one, so position 0 shows "1".
        helper.setText(R.id.hot_keywords_tv, item.name)
                .setText(R.id.hot_num_tv, String.valueOf(helper.getLayoutPosition() + 1))
                .setTextColorRes(R.id.hot_num_tv, color);

    }
}
