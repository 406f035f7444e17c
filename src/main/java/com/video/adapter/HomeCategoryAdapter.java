/*
 * Shows home genre tiles, each with an icon chosen by genre id and a name label.
 */
package com.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.bean.Genre;

import java.util.ArrayList;

public final class HomeCategoryAdapter extends BaseQuickAdapter<Genre, BaseViewHolder> {
    public HomeCategoryAdapter(ArrayList<Genre> genres) {
        super(R.layout.item_home_category, genres);
    }

    @Override
    public void convert(BaseViewHolder helper, Genre item) {
        int id = item.id;
        int id2 = R.drawable.xmys_icon_more;
        // Only ids 2 to 5 have their own icons; any other id keeps the "more" icon.
        switch (id) {
            case 2:
                id2 = R.drawable.xmys_icon_dsj;
                break;
            case 3:
                id2 = R.drawable.xmys_icon_movie;
                break;
            case 4:
                id2 = R.drawable.xmys_icon_zy;
                break;
            case 5:
                id2 = R.drawable.xmys_icon_anim;
                break;
        }
        helper.setBackgroundResource(R.id.ivCategory, id2);
        // From layout position 4 on (the fifth tile onward), a fixed label replaces the genre
        // name, while the icon still follows the id.
        helper.setText(R.id.tvCategoryName, helper.getLayoutPosition() >= 4 ? "其它" : item.name);
    }
}
