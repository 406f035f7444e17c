/*
 * Picks each feedback row's view type from the role id of the item at that position, so items with
 * the same role share one layout.
 */
package com.video.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.video.common.bean.FeedbackInfo;

import java.util.List;


public final class FeedbackItemTypeDelegate extends BaseMultiTypeDelegate<FeedbackInfo> {
    @Override // com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
    public int getItemType(List<? extends FeedbackInfo> list, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "data");
        return list.get(position).getRoleId();
    }
}
