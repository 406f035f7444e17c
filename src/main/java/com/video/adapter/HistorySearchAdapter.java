/*
 * Shows past search keywords, binding each string as-is into keywords_tv of the keyword item
 * layout.
 */
package com.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;

import java.util.List;

public class HistorySearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HistorySearchAdapter(List<String> data) {
        super(R.layout.layout_keywords, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.keywords_tv, item);
    }
}
