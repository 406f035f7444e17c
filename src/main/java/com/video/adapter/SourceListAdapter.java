/*
 * Lists playback sources by formatted id and highlights the row whose position equals
 * selectedPosition.
 */
package com.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.db.entity.PlayInfoResponse;

import java.util.ArrayList;

import net.NetworkUtils;

public final class SourceListAdapter extends BaseQuickAdapter<PlayInfoResponse, BaseViewHolder> {
    /**
     * Compared with each row's layout position during bind. After changing it, the affected rows
     * must be re-bound for the highlight to move.
     */
    public int selectedPosition;
    public SourceListAdapter(ArrayList<PlayInfoResponse> data) {
        super(R.layout.item_source, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PlayInfoResponse item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_source_url, NetworkUtils.formatSourceId(item.id));
        // The selected row uses cFD4906 and every other row uses c4A4A4A.
        helper.setTextColorRes(R.id.tv_source_url, selectedPosition == position ? R.color.cFD4906 : R.color.c4A4A4A);
    }
}
