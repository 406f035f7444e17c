/*
 * Shows the profile menu entries, pairing each label string with a fixed icon chosen by its row
 * position.
 */
package com.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;

import java.util.ArrayList;

public final class MeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * There is one icon per row, in row order, so the list may hold at most five labels. A sixth
     * row's lookup throws ArrayIndexOutOfBoundsException.
     */
    public final int[] iconResIds;

    public MeAdapter(ArrayList<String> data) {
        super(R.layout.item_me,data);
        iconResIds = new int[]{
            R.drawable.xmys_icon_my_download,
                R.drawable.xmys_icon_my_history,
                R.drawable.xmys_icon_my_favorite,
                R.drawable.xmys_icon_my_connect_to_us,
                R.drawable.xmys_icon_my_more
        };
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // The icon comes from the holder's layout position, not from the label, so reordering
        // labels does not move the icons.
        holder.setText(R.id.name, item)
                .setBackgroundResource(com.tapjoy.sdk.R.id.icon, iconResIds[holder.getLayoutPosition()]);
    }
}
