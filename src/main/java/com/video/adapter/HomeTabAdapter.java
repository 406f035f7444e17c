/*
 * Declares a multi-type home adapter whose convert binds nothing and which registers no item
 * types.
 */
package com.video.adapter;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.video.common.bean.HomeAdapterItem;

public final class HomeTabAdapter extends BaseDelegateMultiAdapter<HomeAdapterItem, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, HomeAdapterItem item) {


    }
}
