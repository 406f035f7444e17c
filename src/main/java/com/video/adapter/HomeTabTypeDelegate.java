/*
 * Returns each home item's adapterType as its view type, which must be one of the types
 * HomeTabAdapter1 registers.
 */
package com.video.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.video.common.bean.HomeAdapterItem;

import java.util.List;

public final class HomeTabTypeDelegate extends BaseMultiTypeDelegate<HomeAdapterItem> {

    @Override
    public int getItemType(List<? extends HomeAdapterItem> data, int position) {
        return data.get(position).getAdapterType();
    }
}
